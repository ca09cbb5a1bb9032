package kbk.maparea.measure.geo.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of the map screens: its view is the map wrapped in a Geo_MapWrapperLayout, so
 * that the screen can follow touches on the map through setOnDragListener.
 */
public class Geo_MySupportMapFragment extends SupportMapFragment {

    private Geo_MapWrapperLayout mMapWrapperLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View mapContent = super.onCreateView(inflater, parent, savedInstanceState);
        mMapWrapperLayout = new Geo_MapWrapperLayout(inflater.getContext());
        mMapWrapperLayout.addView(mapContent);
        return mMapWrapperLayout;
    }

    public void setOnDragListener(Geo_MapWrapperLayout.OnDragListener onDragListener) {
        mMapWrapperLayout.setOnDragListener(onDragListener);
    }
}
