package kbk.maparea.measure.geo.utils;

import mil.nga.grid.features.Point;
import mil.nga.mgrs.MGRS;

/**
 * Universal Transverse Mercator position of a WGS84 point (worked out by mil.nga:mgrs): zone,
 * latitude band letter, easting and northing in metres rounded to the centimetre.
 */
public class UTM {
    private final int zone;
    private final char letter;
    private final double easting;
    private final double northing;

    public UTM(WGS84 wgs84) {
        Point point = Point.point(wgs84.longitude, wgs84.latitude);
        mil.nga.mgrs.utm.UTM utm = mil.nga.mgrs.utm.UTM.from(point);
        zone = utm.getZone();
        letter = MGRS.from(point).getBand();
        easting = Math.round(utm.getEasting() * 100) / 100.0;
        northing = Math.round(utm.getNorthing() * 100) / 100.0;
    }

    public int getZone() {
        return zone;
    }

    public char getLetter() {
        return letter;
    }

    public double getEasting() {
        return easting;
    }

    public double getNorthing() {
        return northing;
    }
}
