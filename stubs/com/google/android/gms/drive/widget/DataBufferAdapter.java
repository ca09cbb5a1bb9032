// Stand-in for the Drive Android API's DataBufferAdapter: a list adapter of Drive items (an ArrayAdapter).
package com.google.android.gms.drive.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

public class DataBufferAdapter<T> extends ArrayAdapter<T> {
    public DataBufferAdapter(Context context, int resource) {
        super(context, resource);
    }
}
