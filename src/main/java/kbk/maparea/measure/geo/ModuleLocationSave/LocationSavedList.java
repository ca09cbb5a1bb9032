/*
 * Shows every saved location from the database in a RecyclerView through Ad_LocationSave, with an
 * empty-state view when there are none. Each call to reloadLocations clears and refills the list
 * from a fresh cursor, sets the empty-state view and attaches a new adapter. Tapping a row opens
 * that point in a map with its address. The adapter's delete callback reports how many rows
 * remain.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.Resizer;
import kbk.maparea.measure.geo.utils.Utils;

public class LocationSavedList extends Fragment {

    Context context;
    RecyclerView recyclerView;

    RelativeLayout noData;

    Ad_LocationSave ad_locationSave;

    ArrayList<ModelLocationSave> alllocation = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_saved_list, container, false);
        context = getActivity();

        init(view);
        reloadLocations();
        return view;
    }

    public void reloadLocations() {
        Cursor cursor = null;
        Geo_AssetsDataBaseHelper assetsDataBaseHelper = null;
        try {
            assetsDataBaseHelper = new Geo_AssetsDataBaseHelper(context);
            alllocation.clear();
            cursor = assetsDataBaseHelper.getAllLocation();
            // Columns are read by position: id, address, latitude, longitude. The coordinates come
            // back as strings and are parsed. A value that does not parse throws, and the catch
            // below keeps only the rows read before it.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String address = cursor.getString(1);
                    String latitude = cursor.getString(2);
                    String longitude = cursor.getString(3);

                    ModelLocationSave modelLocationSave = new ModelLocationSave(id, address, Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
                    alllocation.add(modelLocationSave);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("AAA", "Db Error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (assetsDataBaseHelper != null) {
                assetsDataBaseHelper.close();
            }
        }

        // Falls back to the activity when context was never set. If there is still no context, the
        // list stays loaded but no adapter is attached.
        if (context == null) {
            context = getActivity();
        }

        if (context != null) {
            if (alllocation == null || alllocation.size() == 0) {

                noData.setVisibility(View.VISIBLE);

            } else {

                noData.setVisibility(View.GONE);
            }

            ad_locationSave = new Ad_LocationSave(context, alllocation, new Ad_LocationSave.OnItemClick() {
                @Override
                public void onClick(int position, ModelLocationSave modelLocationSave) {
                    Log.e("AAA", position + "");
                    LatLng latLng=new LatLng(modelLocationSave.getLatitute(),modelLocationSave.getLongitute());
                    Utils.openlocationinMap(context,latLng, modelLocationSave.getAddress());
                }

                @Override
                public void onClickDelete(int Leftsize) {

                    // Shows the empty-state view once the last row is deleted; this callback never
                    // hides it.
                    if (Leftsize == 0) {
                        noData.setVisibility(View.VISIBLE);

                    }

                }
            });


            recyclerView.setAdapter(ad_locationSave);
        }

        Log.e("AAA", "Size : " + alllocation.size());
    }

    void init(View view) {
        noData = view.findViewById(R.id.noData);
        recyclerView = view.findViewById(R.id.recyclerview);

        LinearLayoutManager llm = new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(llm);

        Resizer.setSize(noData, 1000, 600, true);
    }
}
