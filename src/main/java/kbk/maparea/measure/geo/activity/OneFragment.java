/*
 * Shows saved measurements from the database in a RecyclerView and shows a "no data" panel when
 * there are none. onCreateView inflates the layout, sets the group name to "All Group" and finds
 * the panel. It then calls setupRecyclerFeed, which sets the layout manager and runs the first
 * query with an empty search. setAdapterData can be called again later with new search text and a
 * group name. Each call queries with filter 0, builds a new adapter over the returned cursor and
 * closes the cursor that was shown before.
 */
package kbk.maparea.measure.geo.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Geo_MeasureListAdapterNew;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.Resizer;

public class OneFragment extends Fragment {

    /**
     * Created on the first setAdapterData call; if the constructor throws it stays null and only
     * the no-data panel is shown.
     */
    Geo_AssetsDataBaseHelper dataBaseHelper;
    int filter = 0;
    LinearLayout laynodata;
    RecyclerView recyclerView;
    Geo_MeasureListAdapterNew adapter;
    String gName;
    /**
     * Cursor behind the adapter now attached; closed once a newer cursor has replaced it.
     */
    private Cursor dataCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void setupRecyclerFeed(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels beyond the visible area, so rows are built before they
                // scroll into view.
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // onCreateView sets gName before this call, so the first query uses "All Group" and an
        // empty search.
        setAdapterData("", gName);


    }

    /**
     * Both result branches attach a new adapter; they differ only in whether the no-data panel is
     * hidden (rows found) or shown (zero rows).
     */
    public void setAdapterData(String searchText, String gName) {
        if (dataBaseHelper == null) {
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(getActivity());
            } catch (Exception e) {
                dataBaseHelper = null;
            }
        }
        if (dataBaseHelper != null) {
            Cursor dataList = dataBaseHelper.getNewMeasureData(filter, searchText, gName);
            // The old cursor is kept until the new adapter is attached, so the list is never bound
            // to a cursor that is already closed.
            Cursor previousCursor = dataCursor;
            dataCursor = dataList;
            if (dataList.getCount() > 0) {
                adapter = new Geo_MeasureListAdapterNew(dataList, (Geo_MeasureListAdapterNew.OnItemClickListener) requireActivity());
                recyclerView.setAdapter(adapter);

                try {
                    if (laynodata != null) {
                        laynodata.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.d("TAG", "setAdapterData: ");

                }
            } else {
                if (dataList != null) {
                    adapter = new Geo_MeasureListAdapterNew(dataList, (Geo_MeasureListAdapterNew.OnItemClickListener) requireActivity());
                    recyclerView.setAdapter(adapter);

                }
                try {
                    if (laynodata != null) {
                        laynodata.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    Log.d("TAG", "setAdapterData: ");

                }
            }
            // The identity check stops the cursor just handed to the adapter from being closed if
            // the helper returns the same object.
            if (previousCursor != null && previousCursor != dataList) {
                previousCursor.close();
            }
        } else {

            // No helper could be made, so the list keeps whatever it had and only the panel is
            // shown.
            try {
                if (laynodata != null) {
                    laynodata.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Log.d("TAG", "setAdapterData: ");
            }

        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.one_layout, container, false);
        // Must be set before setupRecyclerFeed, which passes gName to the first query.
        gName = "All Group";
        laynodata = rootView.findViewById(R.id.laynodata);
        setupRecyclerFeed(rootView);
        Resizer.setSize(rootView.findViewById(R.id.noData), 1000, 600, true);

        return rootView;
    }


}
