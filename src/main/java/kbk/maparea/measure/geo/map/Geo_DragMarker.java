/*
 * Per-vertex marker state: a map Marker, a second Marker, the coordinate, a midpoint flag and a
 * distance that starts at -1. toString omits disMarker and distance.
 */
package kbk.maparea.measure.geo.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class Geo_DragMarker {
    public Marker marker = null;
    public Marker disMarker = null;
    public LatLng point;
    public boolean ismidpoint = false;
    public double distance = -1;

    @Override
    public String toString() {
        return "Geo_DragMarker{" +
                "marker=" + marker +
                ", point=" + point +
                ", ismidpoint=" + ismidpoint +
                '}';
    }
}
