package kbk.maparea.measure.geo.drawerview;

import android.content.Context;
import android.widget.ArrayAdapter;

import kbk.maparea.measure.geo.R;

/**
 * The rows of the drawer's menu list under its header (item_global_menu: icon and label). The
 * drawer's entries all stand in the header, so the list has no rows of its own.
 */
public class Geo_GlobalMenuAdapter extends ArrayAdapter<String> {

    public Geo_GlobalMenuAdapter(Context context) {
        super(context, R.layout.item_global_menu, R.id.tvLabel);
    }
}
