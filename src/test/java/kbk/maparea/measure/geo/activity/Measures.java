/*
 * Writes one measure to the app database the way the map stores it after its save screen returns,
 * and gives back its id so tests can find it again. The area, perimeter, unit and zoom stored are
 * fixed values and are not worked out from the points.
 */
package kbk.maparea.measure.geo.activity;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_MeasureData;

/** Stores a measure the way the map does after its save screen returns. */
public final class Measures {
    /** A square of about 111 m x 111 m (some 12,300 m²). */
    public static final ArrayList<LatLng> SQUARE = new ArrayList<>(Arrays.asList(
            new LatLng(23.000, 72.000), new LatLng(23.000, 72.001),
            new LatLng(23.001, 72.001), new LatLng(23.001, 72.000)));

    /**
     * The id comes from getLastMeasureid, so no other measure may be added between the two writes
     * or the points would attach to the wrong row.
     */
    public static int save(Context context, String name, int type, String group, int color, ArrayList<LatLng> points) throws Exception {
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(context);
        Geo_MeasureData m = new Geo_MeasureData();
        m.setMeasurename(name);
        m.setMaptype(1);
        m.setMeasuretype(type);
        m.setColor(color);
        m.setUnits("12345.0");
        m.setUnittype("square meter");
        m.setPerimeter("444.0");
        m.setTagname("");
        m.setMygroup(group);
        m.setZoomlevel("17.0");
        db.addMeasureData(m);
        int id = db.getLastMeasureid();
        // The corners are stored under that id in the order given.
        db.addPolygonLatLngData(points, id);
        db.close();
        return id;
    }
}
