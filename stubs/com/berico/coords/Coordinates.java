// Stand-in for Berico's coordinate conversion: MGRS from latitude/longitude, done by the served mil.nga:mgrs.
package com.berico.coords;

import mil.nga.mgrs.MGRS;

public final class Coordinates {
    public static String mgrsFromLatLon(double latitude, double longitude) {
        return MGRS.from(longitude, latitude).coordinate();
    }
}
