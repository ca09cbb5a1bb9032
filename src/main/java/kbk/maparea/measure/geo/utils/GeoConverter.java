/*
 * Formats one latitude/longitude pair as text in five notations: degrees-minutes-seconds, UTM,
 * MGRS, geohash and Open Location Code. Each static method stands alone and returns a string. The
 * DMS method assembles its text by hand from Location.convert output, while the other four hand
 * the pair to library classes or to the WGS84 and UTM classes and return their result.
 */
package kbk.maparea.measure.geo.utils;

import android.location.Location;

import ch.hsr.geohash.GeoHash;

import com.berico.coords.Coordinates;
import com.google.openlocationcode.OpenLocationCode;

public class GeoConverter {

    public static String convertDMS(double latitude, double longitude) {

        StringBuilder stringBuilder = new StringBuilder();

        // Location.convert with FORMAT_SECONDS returns "degrees:minutes:seconds", split on ":"
        // below. The absolute value keeps the minus sign out of that string, because the
        // hemisphere is appended as a letter instead; -33.5 gives degrees 33, minutes 30 and the
        // suffix S.
        String latitudeDMS = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
        String[] latitudeSplit = latitudeDMS.split(":");
        stringBuilder.append(latitudeSplit[0]);
        stringBuilder.append("°");
        stringBuilder.append(latitudeSplit[1]);
        stringBuilder.append("'");
        stringBuilder.append(latitudeSplit[2]);
        stringBuilder.append("\"");

        // Zero counts as north here, and a zero longitude counts as east below.
        if (latitude < 0) {
            stringBuilder.append(" S");
        } else {
            stringBuilder.append(" N");
        }

        // Two spaces separate the latitude part from the longitude part.
        stringBuilder.append("  ");


        String longitudeDMS = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        String[] longitudeSplit = longitudeDMS.split(":");
        stringBuilder.append(longitudeSplit[0]);
        stringBuilder.append("°");
        stringBuilder.append(longitudeSplit[1]);
        stringBuilder.append("'");
        stringBuilder.append(longitudeSplit[2]);
        stringBuilder.append("\"");

        if (longitude < 0) {
            stringBuilder.append(" W");
        } else {
            stringBuilder.append(" E");
        }


        return stringBuilder.toString();
    }

    public static String convertUTM(double latitude, double longitude) {
        WGS84 wgs84 = new WGS84(latitude, longitude);
        UTM utm = new UTM(wgs84);

        // Order is zone number and band letter, then easting before northing.
        return String.valueOf(utm.getZone()) + utm.getLetter() + " " + utm.getEasting() + " " + utm.getNorthing();
    }

    public static String convertMGRS(double latitude, double longitude) {
        return Coordinates.mgrsFromLatLon(latitude, longitude);
    }

    public static String convertGeoHash(double latitude, double longitude) {

        // Twelve base-32 characters encode 60 bits of position, so nearby points share long
        // prefixes.
        GeoHash geoHash = GeoHash.withCharacterPrecision(latitude, longitude, 12);

        return geoHash.toBase32();
    }

    public static String convertOLC(double latitude, double longitude) {
        OpenLocationCode olc = new OpenLocationCode(latitude, longitude);
        return olc.getCode();
    }
}
