package kbk.maparea.measure.geo.utils;

/**
 * Universal Transverse Mercator position of a WGS84 point: zone 1..60 (with the Norway and
 * Svalbard exceptions), latitude band letter C..X, easting and northing in metres rounded to the
 * centimetre (northing counted from 10 000 km south of the equator in the southern hemisphere).
 */
public class UTM {
    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257223563;
    private static final double K0 = 0.9996;

    private final int zone;
    private final char letter;
    private final double easting;
    private final double northing;

    public UTM(WGS84 point) {
        double lat = point.latitude;
        double lon = point.longitude;
        int z = (int) Math.floor((lon + 180) / 6) + 1;
        if (z > 60) {
            z = 60;
        }
        if (lat >= 56 && lat < 64 && lon >= 3 && lon < 12) {
            z = 32;
        } else if (lat >= 72 && lat < 84 && lon >= 0 && lon < 42) {
            z = lon < 9 ? 31 : lon < 21 ? 33 : lon < 33 ? 35 : 37;
        }
        zone = z;
        letter = "CDEFGHJKLMNPQRSTUVWXX".charAt((int) Math.floor((Math.max(-80, Math.min(84, lat)) + 80) / 8));

        double e2 = F * (2 - F);
        double ep2 = e2 / (1 - e2);
        double phi = Math.toRadians(lat);
        double sin = Math.sin(phi), cos = Math.cos(phi), tan = Math.tan(phi);
        double n = A / Math.sqrt(1 - e2 * sin * sin);
        double t = tan * tan;
        double c = ep2 * cos * cos;
        double a = cos * Math.toRadians(lon - ((z - 1) * 6 - 180 + 3));
        double e4 = e2 * e2, e6 = e4 * e2;
        double m = A * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi
                - (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi)
                + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi)
                - (35 * e6 / 3072) * Math.sin(6 * phi));
        double x = K0 * n * (a + (1 - t + c) * Math.pow(a, 3) / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(a, 5) / 120) + 500000;
        double y = K0 * (m + n * tan * (a * a / 2 + (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(a, 6) / 720));
        if (lat < 0) {
            y += 10000000;
        }
        easting = Math.round(x * 100) / 100.0;
        northing = Math.round(y * 100) / 100.0;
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
