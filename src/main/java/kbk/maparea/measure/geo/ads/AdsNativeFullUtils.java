package kbk.maparea.measure.geo.ads;

import android.content.Context;

/**
 * The native ad of the intro's full-page ad (native_admob_full, with a media view): loaded and
 * filled in as AdsNativeSmallUtils does; the layout around the frame makes it full size.
 */
public class AdsNativeFullUtils extends AdsNativeSmallUtils {
    public AdsNativeFullUtils(Context context) {
        super(context);
    }
}
