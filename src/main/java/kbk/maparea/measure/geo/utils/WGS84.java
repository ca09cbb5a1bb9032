package kbk.maparea.measure.geo.utils;

/**
 * A point on the WGS84 ellipsoid in decimal degrees, the input of {@link UTM}.
 */
public class WGS84 {
    final double latitude;
    final double longitude;

    public WGS84(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
