/*
 * Immutable point record: a map coordinate, a flag for whether it is a midpoint, and a distance
 * value, all fixed by the constructor and read through getters only.
 */
package kbk.maparea.measure.geo.model;

import com.google.android.gms.maps.model.LatLng;

public class DataModel {
    private final LatLng latLng;
    private final boolean isMidPoint;
    private final double distance;

    public DataModel(LatLng latLng, boolean isMidPoint, double distance) {
        this.latLng = latLng;
        this.isMidPoint = isMidPoint;
        this.distance = distance;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isMidPoint() {
        return isMidPoint;
    }

    public double getDistance() {
        return distance;
    }
}
