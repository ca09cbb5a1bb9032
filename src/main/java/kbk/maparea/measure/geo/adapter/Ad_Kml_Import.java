/*
 * Supplies a list view with one row per local file, showing the file name and when it was last
 * changed. The list given to the constructor is kept by reference and read on each count and row
 * request. Each row shows only the clock time if the file changed on the current day, and
 * otherwise a day-month-year stamp with the time.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.Utils;

public class Ad_Kml_Import extends BaseAdapter {
    Context cn;
    ArrayList<File> alldata;

    public Ad_Kml_Import(Context cn, ArrayList<File> alldata) {
        this.cn = cn;
        this.alldata = alldata;

    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing.
        if (alldata != null)
            return alldata.size();
        else
            return 0;
    }

    @Override
    public File getItem(int i) {
        return alldata.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        View vv = LayoutInflater.from(cn).inflate(R.layout.kml_import_adapter, viewGroup, false);
        File get = alldata.get(i);
        Long lastModified = get.lastModified();
        LinearLayout laymain = (LinearLayout) vv.findViewById(R.id.laymain);
        laymain.setLayoutParams(Utils.getParaml(cn, 1020, 140));
        ImageView icn = (ImageView) vv.findViewById(R.id.icn);
        icn.setLayoutParams(Utils.getParaml(cn, 63, 60));
        TextView settitle = (TextView) vv.findViewById(R.id.settitle);
        TextView setdate = (TextView) vv.findViewById(R.id.setdate);

        String subtitle = new SimpleDateFormat("dd-MM-yy hh:mm", Locale.getDefault()).format((lastModified));

        // Today and the modification time are each formatted as a day-month-year string in the
        // default time zone and compared as text, so any change on the same calendar day counts as
        // today. For example, a file changed today at 14:05 shows 02:05 PM in an English locale,
        // while a file from an earlier day shows the full stamp.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
        long s = System.currentTimeMillis();
        String d1 = sdf.format(s);
        String d2 = sdf.format(lastModified);
        if (d1.equalsIgnoreCase(d2))
            subtitle = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format((lastModified));

        setdate.setText("" + subtitle);
        settitle.setText("" + get.getName());

        return vv;
    }
}
