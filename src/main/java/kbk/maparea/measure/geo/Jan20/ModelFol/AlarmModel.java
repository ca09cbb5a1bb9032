package kbk.maparea.measure.geo.Jan20.ModelFol;

/**
 * One saved GPS alarm: a named circle. Coordinates and radius (metres) are kept as text, as the
 * alarm table stores them.
 */
public class AlarmModel {

    int id;
    String name, lat, lon, radius;

    public AlarmModel(int id, String name, String lat, String lon, String radius) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRadius() {
        return radius;
    }
}
