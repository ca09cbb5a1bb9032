/*
 * Sets a default font through Calligraphy when the application starts, then opens the private
 * "mapmeasure" preferences and keeps them, with an editor, in the inherited static fields. Static
 * setters and getters then store and read the area unit, the distance unit and a version number.
 * Each setter commits at once, and the accessors depend on onCreate having run first.
 */
package kbk.maparea.measure.geo.utils;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import kbk.maparea.measure.geo.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The older screens' name for the application's unit settings: the static getters and setters use
 * MyApplication's preferences and editor, which the application's onCreate sets.
 */
public class PreferenceManager extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        try {

            // A font setup failure is caught and only logged, so preference creation below still
            // runs.
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("Montserrat-Light.otf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        } catch (Exception e) {
            Log.e("AAA", "Font Excetipn");

        }

        try {
            createPreference();
        } catch (IOException e) {
        }
    }

    private void createPreference() throws IOException {
        preferences = getSharedPreferences("mapmeasure", MODE_PRIVATE);
        prefEditor = preferences.edit();
        prefEditor.commit();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void setUnitTypeArea(String id) {
        // The setter commits synchronously, so a later getter sees the new value straight away.
        prefEditor.putString("unitarea", id);
        prefEditor.commit();
    }

    public static String getUnitTypeArea() {
        // When no area unit has been saved yet, this returns "square meter"; the distance and
        // version getters fall back to "meter" and 1.
        return preferences.getString("unitarea", "square meter");
    }

    public static void setUnitTypeDistance(String id) {
        prefEditor.putString("unitdistance", id);
        prefEditor.commit();
    }

    public static String getUnittypeDistance() {
        return preferences.getString("unitdistance", "meter");
    }

    public static void setVerion(int id) {
        prefEditor.putInt("versioncode", id);
        prefEditor.commit();
    }

    public static int getVersion() {
        return preferences.getInt("versioncode", 1);
    }

}
