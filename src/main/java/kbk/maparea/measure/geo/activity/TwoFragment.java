/*
 * Lists saved measurements for filter 1 in a RecyclerView, using two_layout, and shows a "no data"
 * panel when nothing matches. onCreateView sets the group to "All Group", finds the panel and runs
 * the first query through setupRecyclerFeed with an empty search. Later calls to setAdapterData
 * query again with new search text or group. Each call attaches an adapter over the new cursor,
 * then closes the cursor shown before and keeps the new one in shownCursor.
 */
package kbk.maparea.measure.geo.activity;

import android.database.Cursor;
import android.os.Bundle;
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

public class TwoFragment extends Fragment {

    Geo_AssetsDataBaseHelper dataBaseHelper;
    int filter = 0;
    LinearLayout laynodata;
    RecyclerView recyclerView;
    Geo_MeasureListAdapterNew adapter;
    String gName;
    /**
     * The cursor last handed to the adapter, kept so the next query can close it.
     */
    private Cursor shownCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void setupRecyclerFeed(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Keeps 300 extra pixels of rows laid out beyond the visible area.
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // gName is set in onCreateView before this runs, so the first query covers "All Group"
        // with an empty search.
        setAdapterData("", gName);
    }

    public void setAdapterData(String searchText, String gName) {
        // Fixed to 1 on every call, whatever value the field held before.
        filter = 1;
        if (dataBaseHelper == null) {
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(getActivity());
            } catch (Exception e) {
                dataBaseHelper = null;
            }
        }
        if (dataBaseHelper != null) {
            Cursor dataList = dataBaseHelper.getNewMeasureData(filter, searchText, gName);
            // With rows the panel is hidden; with zero rows an adapter is still attached, so the
            // list is cleared and the panel shown.
            if (dataList.getCount() > 0) {
                adapter = new Geo_MeasureListAdapterNew(dataList, (Geo_MeasureListAdapterNew.OnItemClickListener) requireActivity());
                recyclerView.setAdapter(adapter);
                laynodata.setVisibility(View.GONE);
            } else {
                if (dataList != null) {
                    adapter = new Geo_MeasureListAdapterNew(dataList, (Geo_MeasureListAdapterNew.OnItemClickListener) requireActivity());
                    recyclerView.setAdapter(adapter);

                }
                laynodata.setVisibility(View.VISIBLE);
            }
            // The previous cursor is closed only after the new adapter is bound, and never when it
            // is the same object as the new result.
            if (shownCursor != null && shownCursor != dataList) {
                shownCursor.close();
            }
            shownCursor = dataList;
        } else {

            // If the helper could not be made, no query runs and only the panel is shown.
            laynodata.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.two_layout, container, false);
        gName = "All Group";
        laynodata = rootView.findViewById(R.id.laynodata);
        setupRecyclerFeed(rootView);
        Resizer.setSize(rootView.findViewById(R.id.noData), 1000, 600, true);

        return rootView;
    }

}
