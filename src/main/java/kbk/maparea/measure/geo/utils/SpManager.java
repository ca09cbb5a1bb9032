package kbk.maparea.measure.geo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The purchase flag, the rating state and the one-free-image flag, in the "SpManager" preferences.
 * initializingSharedPreference must run before the getters and setters (MyApplication runs it).
 */
public class SpManager {

    static SharedPreferences sp;

    public static void initializingSharedPreference(Context context) {
        sp = context.getSharedPreferences("SpManager", Context.MODE_PRIVATE);
    }

    /** False until a subscription is found active. */
    public static boolean getIsPurchase() {
        return sp.getBoolean("is_purchase", false);
    }

    public static void setIsPurchase(boolean isPurchase) {
        sp.edit().putBoolean("is_purchase", isPurchase).commit();
    }

    /** The face picked in the rate dialog: 0 opened the store, 1 the feedback mail, -1 none. */
    public static void setRate_Which(int which) {
        sp.edit().putInt("rate_which", which).commit();
    }

    /** 1 while the rate dialog may still be offered; 0 once the user went to the store. */
    public static int getRateStar() {
        return sp.getInt("rate_star", 1);
    }

    public static void setRateStar(int rateStar) {
        sp.edit().putInt("rate_star", rateStar).commit();
    }

    /** How many saves have counted towards the next rate dialog. */
    public static int getSubsCurrentCount() {
        return sp.getInt("subs_current_count", 0);
    }

    public static void setSubsCurrentCount(int count) {
        sp.edit().putInt("subs_current_count", count).commit();
    }

    /** Set once an unpaid user has added the one free image to a measure. */
    public static boolean getAddOneImage() {
        return sp.getBoolean("add_one_image", false);
    }

    public static void setAddOneImage(boolean added) {
        sp.edit().putBoolean("add_one_image", added).commit();
    }
}
