/*
 * Static helpers: a network check that defers to MyUtils.isNetworkConnected, and a switch that
 * overwrites the shared AdsVariable placement ids.
 */
package kbk.maparea.measure.geo.utils;

import android.content.Context;

import kbk.maparea.measure.geo.MyUtils;
import kbk.maparea.measure.geo.ads.AdsVariable;

public class Common {

    public static boolean isNetworkAvailable(Context context) {
        return MyUtils.isNetworkConnected(context);
    }

    /** For a subscriber: every ad placement is set to "11", the value that turns a placement off. */
    public static void disableAdsId() {
        // Only code that reads these fields after this call sees "11"; an ad already loaded with
        // an earlier id is left as it is.
        AdsVariable.appOpen = "11";
        AdsVariable.appOpen_on_splash = "11";
        AdsVariable.full_Splash_Screen_high = "11";
        AdsVariable.full_home_screen = "11";
        AdsVariable.full_map_screen = "11";
        AdsVariable.full_save = "11";
        AdsVariable.full_ExitScreen = "11";
        AdsVariable.banner_saved_list_screen = "11";
        AdsVariable.banner_group_screen = "11";
        AdsVariable.native_intro_full_screen = "11";
        AdsVariable.native_home_screen = "11";
    }
}
