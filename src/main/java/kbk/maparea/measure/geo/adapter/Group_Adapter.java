/*
 * ListView adapter that shows a list of strings, one per row in the group_adapter layout, reusing
 * recycled row views when ListView passes one. getItem and getItemId both return the position, not
 * the string at it.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.MyApplication;

public class Group_Adapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater = null;
    private ArrayList<String> title;

    public Group_Adapter(Context context, ArrayList<String> strings){
        mContext = context;
        title = strings;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return title.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row and is reused; only a null one is inflated, with no
        // parent.
        View row = view;
        if (row == null)
            row = inflater.inflate(R.layout.group_adapter, null);

        LinearLayout mainLay = row.findViewById(R.id.mainLay);
        TextView name = row.findViewById(R.id.name);

        // Size and margins are applied on every call, reused rows too, so a row that used to be
        // last has its bottom margin set back to 0.
        MyApplication.setSize(mainLay,732,103,false);
        if (position == title.size() - 1){
            MyApplication.setMargin(mainLay,0,30,0,30,false);
        } else {
            MyApplication.setMargin(mainLay,0,30,0,0,false);
        }

        name.setText(title.get(position));
        return row;
    }
}
