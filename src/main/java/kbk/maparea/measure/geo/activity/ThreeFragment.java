/*
 * Lists saved measurements for filter 2 in a RecyclerView and shows a "no data" panel when the
 * query returns no rows. onCreateView inflates two_layout, sets the group to "All Group" and then
 * runs the first query through setupRecyclerFeed. setAdapterData may be called again with new
 * search text and a group name. Each call attaches an adapter over a new cursor and closes the one
 * shown before. onDestroyView closes the last cursor and clears it.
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

public class ThreeFragment extends Fragment {
    Geo_AssetsDataBaseHelper dataBaseHelper;
    RecyclerView recyclerView;
    int filter = 0;
    LinearLayout laynodata;
    Geo_MeasureListAdapterNew adapter;
    String gName;
    /**
     * The cursor now bound to the adapter; it is closed when a newer cursor replaces it or when
     * the view is destroyed.
     */
    private Cursor currentCursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupRecyclerFeed(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels off screen so rows are ready before they scroll into
                // view.
                return 300;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        setAdapterData("", gName);
    }

    public void setAdapterData(String searchText, String gName) {
        // Overwritten on every call, so the field's initial 0 never reaches a query.
        filter = 2;
        if (dataBaseHelper == null) {
            try {
                dataBaseHelper = new Geo_AssetsDataBaseHelper(getActivity());
            } catch (Exception e) {
                dataBaseHelper = null;
            }
        }
        if (dataBaseHelper != null) {
            Cursor dataList = dataBaseHelper.getNewMeasureData(filter, searchText, gName);
            // With rows the panel is hidden; with zero rows an adapter is still attached, so
            // earlier rows are replaced by an empty list.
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
            // Runs only after the new adapter is attached; cursors that are already closed or are
            // the same object as the new one are left alone.
            if (currentCursor != null && currentCursor != dataList && !currentCursor.isClosed()) {
                currentCursor.close();
            }
            currentCursor = dataList;
        } else {
            // No helper could be made, so the list is left unchanged and only the panel is shown.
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

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter goes away with the view; the next onCreateView opens a new cursor through
        // setupRecyclerFeed.
        if (currentCursor != null && !currentCursor.isClosed()) {
            currentCursor.close();
        }
        // Cleared so a later setAdapterData does not try to close this cursor again.
        currentCursor = null;
    }

}
