/*
 * Backs a list view with a list of strings. Count, item and id all come straight from the list
 * index, and each row's name text is set from the string at its position.
 */
package kbk.maparea.measure.geo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kbk.maparea.measure.geo.databinding.SelectAdapterBinding;

/**
 * Lists the choices of the select popup, one row of select_adapter per string.
 */
public class Select_Adapter extends BaseAdapter {
    Context mContext;
    private ArrayList<String> title;

    public Select_Adapter(Context context, ArrayList<String> strings) {
        mContext = context;
        title = strings;
    }

    @Override
    public int getCount() {
        return title.size();
    }

    @Override
    public Object getItem(int i) {
        return title.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are only stable while the list is not reordered.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is re-bound instead of re-inflated. Inflating with attach false leaves
        // adding the row to the list view.
        SelectAdapterBinding binding = view == null
                ? SelectAdapterBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
                : SelectAdapterBinding.bind(view);
        binding.name.setText(title.get(position));
        return binding.getRoot();
    }
}
