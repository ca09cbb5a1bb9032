/*
 * Rebuilds the shared Utils.commonList from the database and answers hit tests against it.
 * dataCursor must run first, because the touch checks only scan that list. A hit stores the chosen
 * entry in Utils.selectedData and returns its measureid. A miss returns -1. Distances come from
 * the haversine helper at the end of the class.
 */
package kbk.maparea.measure.geo.map;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;

import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.MyApplication;
import kbk.maparea.measure.geo.utils.Utils;

public class Geo_DataInstance {
    /**
     * Loads all stored measures and their points from the database into Utils.commonList.
     */
    public static void dataCursor(Context context) {
        // The list is cleared before the query, so a reload replaces entries instead of appending,
        // and a failed load leaves only the rows read before the failure.
        Utils.commonList.clear();
        Geo_AssetsDataBaseHelper dbHelper = null;
        Cursor cursor = null;
        try {
            System.gc();
            dbHelper = new Geo_AssetsDataBaseHelper(context);
            // From API 28 on, a separate helper query is used. Both queries are read with the same
            // column positions below.
            if (Build.VERSION.SDK_INT >= 28) {
                cursor = dbHelper.getMeasureAllData28();
            } else {
                cursor = dbHelper.getMeasureAllData();
            }
            if (cursor.moveToFirst()) {
                do {
                    Geo_CommonData data = new Geo_CommonData();
                    // Columns 0 to 7 are read by position, and the ids are parsed from text. A
                    // non-numeric value throws here, and the outer catch then stops loading all
                    // later rows.
                    data.measureid = Integer.parseInt(cursor.getString(0));
                    data.measurename = cursor.getString(1);
                    data.maptype = Integer.parseInt(cursor.getString(2));
                    data.measuretype = Integer.parseInt(cursor.getString(3));
                    data.zoomlevel = cursor.getString(4);
                    data.units = cursor.getString(5);
                    data.unittype = cursor.getString(6);
                    data.perimeter = cursor.getString(7);
                    data.mygroup = cursor.getString(cursor.getColumnIndex("mygroup"));
                    // Default color is the marker color for every type except 3, which gets the
                    // POI color. A stored nonzero polycolor overrides either default.
                    if (data.measuretype != 3) {
                        data.color = MyApplication.getColorForMarker();
                    } else {
                        data.color = MyApplication.getColorForPOI();
                    }

                    data.tagname = "";
                    data.tagshow = false;
                    int indexOfPolyColor = cursor.getColumnIndex("polycolor");
                    int indexOfTagName = cursor.getColumnIndex("tagname");
                    int indexOfTagShow = cursor.getColumnIndex("tagshow");

                    // Requiring an index above 0 skips a column that is missing (getColumnIndex
                    // gives -1) and the first column. A stored 0 keeps the default color.
                    if (indexOfPolyColor > 0 && cursor.getString(indexOfPolyColor) != null) {
                        int newPolyColor = Integer.parseInt("" + cursor.getString(indexOfPolyColor));
                        if (newPolyColor != 0) {
                            data.color = newPolyColor;
                        }
                    }
                    if (indexOfTagName > 0 && cursor.getString(indexOfTagName) != null) {
                        data.tagname = cursor.getString(indexOfTagName);
                    }

                    if (indexOfTagShow > 0 && cursor.getString(indexOfTagShow) != null) {
                        // Any nonzero stored value counts as shown.
                        data.tagshow = cursor.getInt(indexOfTagShow) != 0;
                    }
                    // Each measure runs its own point query. Column 1 is latitude and column 2 is
                    // longitude, parsed from text in row order.
                    Cursor cursorFromPoly = dbHelper.getPolygonlData(data.measureid);
                    try {
                    if (cursorFromPoly.moveToFirst()) {
                        data.points = new ArrayList<LatLng>();
                        do {
                            double lat = Double.parseDouble(cursorFromPoly.getString(1));
                            double lng = Double.parseDouble(cursorFromPoly.getString(2));
                            LatLng latLng = new LatLng(lat, lng);
                            data.points.add(latLng);
                        } while (cursorFromPoly.moveToNext());
                    }
                    } finally {
                        // The inner cursor is closed even if a coordinate fails to parse, before
                        // the exception reaches the outer catch.
                        cursorFromPoly.close();
                    }
                    Utils.commonList.add(data);
                    // Writes the current row to standard output for debugging.
                    DatabaseUtils.dumpCurrentRow(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An error ends the whole load but keeps the entries already added.
            Log.e("EEE", "Error Data : " + e.toString());
        } finally {
            // The cursor and the helper are closed whether or not the load succeeds.
            if (cursor != null) {
                cursor.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
    }

    // Touch tolerance in meters, indexed by zoom level minus 2
    static float[] tolerance = new float[]{156412.00000000f, 78206.00000000f, 39103.00000000f,
            19551.00000000f, 9776f, 4888f, 2444f, 1222f, 610.984f, 305.492f,
            152.746f, 76.373f, 38.187f, 19.093f, 9.547f, 4.773f, 2.387f, 1.193f, 0.596f, 0.298f};

    /**
     * Tests measures in list order and returns the first hit. Type 1 hits when the tap is inside
     * the point ring. Type 2 hits when the tap is within the zoom tolerance of the path. Type 3
     * hits when the tap is within 200 m of its first point and no polygon or polyline is attached.
     */
    public static int checkTouchPolygonExist(LatLng tap, float currentZoom) {
        for (int i = 0, loopitems = Utils.commonList.size(); i < loopitems; i++) {
            if (Utils.commonList.get(i).measuretype == 1) {
                try {
                    if (PolyUtil.containsLocation(tap, Utils.commonList.get(i).points, false)) {
                        Utils.selectedData = Utils.commonList.get(i);
                        return Utils.commonList.get(i).measureid;
                    }
                } catch (Exception e) {
                    // Any exception here skips this measure, and later measures are still tested.
                    continue;
                }
            } else if (Utils.commonList.get(i).measuretype == 2) {
                // The zoom is truncated before indexing the tolerance table, so the index is valid
                // only for zoom 2 through 21. Example: zoom 15.7 gives index 13, a tolerance of
                // 19.093 m.
                if (Utils.commonList.get(i).points != null && PolyUtil.isLocationOnEdge(tap, Utils.commonList.get(i).points, false, tolerance[(int) currentZoom - 2])) {
                    Utils.selectedData = Utils.commonList.get(i);
                    return Utils.commonList.get(i).measureid;
                }
            } else if (Utils.commonList.get(i).measuretype == 3 && Utils.commonList.get(i).points != null) {
                double distanceFromLatLngInKm = getDistanceFromLatLngInKm(tap, Utils.commonList.get(i).points.get(0));
                // The 0.2 km limit does not depend on zoom, unlike the tolerance used for type 2.
                if (Utils.commonList.get(i).polygon == null && Utils.commonList.get(i).polyline == null && distanceFromLatLngInKm < 0.2f) {
                    Utils.selectedData = Utils.commonList.get(i);
                    return Utils.commonList.get(i).measureid;
                }
            }
        }
        return -1;
    }

    /**
     * Only type 3 measures with points are tested here. A hit is a tap within the zoom tolerance
     * of their point path.
     */
    public static int checkTouchPOIExist(LatLng tap, float currentZoom) {
        for (int i = 0, loopitems = Utils.commonList.size(); i < loopitems; i++) {
            if (Utils.commonList.get(i).measuretype == 3 && Utils.commonList.get(i).points != null) {
                getDistanceFromLatLngInKm(tap,
                        Utils.commonList.get(i).points.get(0));
                if (PolyUtil.isLocationOnEdge(tap,
                        Utils.commonList.get(i).points, false, tolerance[(int) currentZoom - 2])) {
                    Utils.selectedData = Utils.commonList.get(i);
                    return Utils.commonList.get(i).measureid;
                }
            }
        }
        return -1;
    }

    /**
     * Compares positions in screen pixels rather than on the ground. The marker's LatLng is
     * projected with the map's current projection, and 50 is passed as the hit radius.
     */
    public static boolean checkMarkerExistNear(GoogleMap mMap, Point touchPoint, LatLng latLng) {
        Point pt2 = mMap.getProjection().toScreenLocation(latLng);
        return Geo_MapPOI.pointHitsPoint(touchPoint, pt2, 50);
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km. Example: two points on one
     * meridian 1° of latitude apart give dLat ≈ 0.017453 rad, a ≈ 7.615e-5, c ≈ 0.017453, so d ≈
     * 111.19 km.
     */
    public static double getDistanceFromLatLngInKm(LatLng point1, LatLng point2) {
        double lat1 = point1.latitude;
        double lat2 = point2.latitude;
        double lon1 = point1.longitude;
        double lon2 = point2.longitude;
        double R = 6371; // Radius of the earth in km
        double dLat = deg2rad(lat2 - lat1);  // deg2rad below
        double dLon = deg2rad(lon2 - lon1);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2)
                ;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        return d;
    }

    public static double deg2rad(double deg) {
        // Example: 180 becomes π, and 90 becomes π/2.
        return deg * (Math.PI / 180);
    }
}
