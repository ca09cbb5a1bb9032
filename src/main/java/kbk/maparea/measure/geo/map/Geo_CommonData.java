/*
 * Plain record for one stored measure: Geo_DataInstance.dataCursor fills the name, type, unit and
 * group fields and the color from database rows, and loads the coordinate list from a second
 * query. The touch tests in Geo_DataInstance read measuretype, points, polygon and polyline to
 * decide which measure a tap selects. The map objects and drag marker list are not set by the
 * loader. toString prints every field for logging.
 */
package kbk.maparea.measure.geo.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;

public class Geo_CommonData {
    public int measureid;
    public String measurename;

    public int maptype;
    public int measuretype;
    public String unittype;
    public String units;
    public String perimeter;
    public String zoomlevel;
    public int color;
    public String tagname;
    public boolean tagshow;
    public String mygroup;

    /**
     * Null when the measure has no rows in the polygon query, so readers check for null before
     * use.
     */
    public ArrayList<LatLng> points;
    public boolean isPolygon;
    public Polygon polygon;
    public Polyline polyline;

    public ArrayList<Geo_DragMarker> dragMakerList;

    @Override
    public String toString() {
        return "Geo_CommonData{" +
                "measureid=" + measureid +
                ", measurename='" + measurename + '\'' +
                ", maptype=" + maptype +
                ", measuretype=" + measuretype +
                ", unittype='" + unittype + '\'' +
                ", units='" + units + '\'' +
                ", perimeter='" + perimeter + '\'' +
                ", zoomlevel='" + zoomlevel + '\'' +
                ", color=" + color +
                ", tagname='" + tagname + '\'' +
                ", tagshow=" + tagshow +
                ", mygroup='" + mygroup + '\'' +
                ", points=" + points +
                ", isPolygon=" + isPolygon +
                ", polygon=" + polygon +
                ", polyline=" + polyline +
                ", dragMakerList=" + dragMakerList +
                '}';
    }
}
