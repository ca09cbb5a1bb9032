/*
 * Lists Google Drive file metadata as rows with an icon, the file title and its creation time.
 * DataBufferAdapter supplies the Metadata items. Each getView call reuses or inflates
 * result_adapter, then sizes the row and icon through Utils.getParaml.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.widget.DataBufferAdapter;

import java.text.SimpleDateFormat;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.Utils;

public class ResultsAdapter extends DataBufferAdapter<Metadata> {
    Context cn;

    public ResultsAdapter(Context context) {
        super(context, R.layout.result_adapter);
        this.cn = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View rowView = convertView;
        if (rowView == null) {
            // Inflated only when there is no recycled view to reuse.
            rowView = View.inflate(getContext(), R.layout.result_adapter, null);
        }
        Metadata metadata = getItem(position);
        // getCreatedDate must not be null for this line to succeed.
        long millis = metadata.getCreatedDate().getTime();

        ((LinearLayout) rowView.findViewById(R.id.laymain)).setLayoutParams(Utils.getParaml(cn, 1020, 140));

        ((ImageView) rowView.findViewById(R.id.icn)).setLayoutParams(Utils.getParaml(cn, 48, 48));

        TextView settitle = (TextView) rowView.findViewById(R.id.settitle);
        TextView setdate = (TextView) rowView.findViewById(R.id.setdate);

        // Uses the default locale and time zone. hh is the 12-hour clock and a is the AM/PM
        // marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm a");
        // Only the day is compared, so a file created earlier today shows just "hh:mm a", and one
        // from any other day shows the dd-MM-yy date before the time.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yy");
        // Same calendar day as today: show only the time, otherwise date and time
        setdate.setText(""+((sdf2.format(System.currentTimeMillis()).equalsIgnoreCase(sdf2.format(millis))) ? new SimpleDateFormat("hh:mm a").format(millis) : sdf.format(millis)));

        // Concatenating with "" turns a null title into the text "null".
        settitle.setText(""+metadata.getTitle());
        return rowView;
    }
}
