package kbk.maparea.measure.geo.utils;

import android.content.Context;

import kbk.maparea.measure.geo.R;

/**
 * Turns an azimuth into the text the compass screens show: whole degrees and the nearest of the
 * eight directions, e.g. 44.6 gives "45° NE". Each direction covers 45 degrees centred on it, so N
 * runs from 337.5 up to 22.5.
 */
public class SOTWFormatter {

    private final String[] names;

    public SOTWFormatter(Context context) {
        names = context.getResources().getStringArray(R.array.sotw_names);
    }

    public String format(float azimuth) {
        int degrees = Math.round(azimuth) % 360;
        int side = Math.round(azimuth / 45f) % 8;
        return degrees + "° " + names[side];
    }
}
