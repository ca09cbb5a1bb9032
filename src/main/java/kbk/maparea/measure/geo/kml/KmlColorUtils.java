package kbk.maparea.measure.geo.kml;

import kbk.maparea.measure.geo.utils.Utils;

/**
 * Colours between Android's aarrggbb ints and KML's aabbggrr hex text. Swapping the red and blue
 * bytes turns either order into the other.
 */
public class KmlColorUtils {

    public static int convertABGRtoARGB(int color) {
        return (color & 0xFF00FF00) | ((color & 0xFF) << 16) | ((color >> 16) & 0xFF);
    }

    /** aabbggrr, as KML's color element holds it. */
    public static String colorToStringKML(int color) {
        return String.format("%08x", convertABGRtoARGB(color));
    }

    public static String colorToStringWithoutHash(int color) {
        return colorToStringKML(color);
    }

    /** The fill: the colour at the 0.35 transparency the map fills a measure with, in KML order. */
    public static String colorToStringWithAlphaKML(int color) {
        return colorToStringKML(Utils.setTransparency(color, 0.35f));
    }

    /** rrggbb. */
    public static String colorToStringNoAlpha(int color) {
        return String.format("%06x", color & 0xFFFFFF);
    }
}
