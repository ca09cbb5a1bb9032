package kbk.maparea.measure.geo.map;

/** One stored point of a measure: its measure, coordinates as decimal text and midpoint flag. */
public class Geo_PolygonData {
    int measureid;
    String latitude;
    String longitude;
    boolean ismidpoint;

    public void setMeasureid(int measureid) {
        this.measureid = measureid;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIsmidpoint(boolean ismidpoint) {
        this.ismidpoint = ismidpoint;
    }
}
