package kbk.maparea.measure.geo.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

/**
 * The application. Keeps the unit, colour and first-run settings in the "mapmeasure" preferences
 * (the static getters and setters work once onCreate has run) and sizes views from a 1080 x 1920
 * design to this screen.
 */
public class MyApplication extends Application {

    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;

    /** Set while the app-open ad may be shown; cleared once the splash or camera is done with it. */
    public static boolean needToShow;

    public AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("mapmeasure", MODE_PRIVATE);
        // Every setter reuses this one editor; commit writes synchronously.
        prefEditor = preferences.edit();
        Resizer.getheightandwidth(this);
        SpManager.initializingSharedPreference(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public static void setUnitTypeArea(String id) {
        prefEditor.putString("unitarea", id);
        prefEditor.commit();
    }

    public static String getUnitTypeArea() {
        return preferences.getString("unitarea", "square meter");
    }

    public static void setUnitTypeDistance(String id) {
        prefEditor.putString("unitdistance", id);
        prefEditor.commit();
    }

    public static String getUnittypeDistance() {
        return preferences.getString("unitdistance", "meter");
    }

    /**
     * The distance unit of one measure, stored under the measure's id ("7" for measure 7), which
     * the map's preference listeners compare against. A measure with no unit of its own uses the
     * global distance unit.
     */
    public static void setUnitTypeDistanceFor(String measureId, String unit) {
        prefEditor.putString(measureId, unit);
        prefEditor.commit();
    }

    public static String getUnittypeDistanceFor(String measureId) {
        return preferences.getString(measureId, getUnittypeDistance());
    }

    /** Colour of the measure's outline, fill and vertex markers; the map redraws when it changes. */
    public static void setColorForMarker(int color) {
        prefEditor.putInt("markercolor", color);
        prefEditor.commit();
    }

    public static int getColorForMarker() {
        return preferences.getInt("markercolor", 0xFF1E88E5);
    }

    /** Colour of the pin dragged to place points. */
    public static void setColorForDrag(int color) {
        prefEditor.putInt("dragcolor", color);
        prefEditor.commit();
    }

    public static int getColorForDrag() {
        return preferences.getInt("dragcolor", 0xFFE53935);
    }

    /** Colour of points of interest. */
    public static void setColorForPOI(int color) {
        prefEditor.putInt("poicolor", color);
        prefEditor.commit();
    }

    public static int getColorForPOI() {
        return preferences.getInt("poicolor", 0xFFFF8F00);
    }

    public static void setFirstTime(boolean isFirst) {
        prefEditor.putBoolean("firsttime", isFirst);
        prefEditor.commit();
    }

    public static boolean getFirstTime() {
        return preferences.getBoolean("firsttime", true);
    }

    /** A length of the 1080-pixel-wide design on this screen. */
    public static int w(int size) {
        return Resizer.w(size);
    }

    public static void setSize(View view, int w, int h, boolean sameRatio) {
        Resizer.setSize(view, w, h, sameRatio);
    }

    /** Left and right follow the screen's width; top and bottom too with sameRatio, else its height. */
    public static void setMargin(View view, int left, int top, int right, int bottom, boolean sameRatio) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(Resizer.w(left), sameRatio ? Resizer.w(top) : Resizer.h(top),
                Resizer.w(right), sameRatio ? Resizer.w(bottom) : Resizer.h(bottom));
        view.setLayoutParams(params);
    }
}
