/*
 * Reads and writes a private SharedPreferences file named "Language_Sp" holding a first-run flag,
 * a language code and an is_indian flag. The defaults are true, "en" and true. setLocale applies
 * the stored language code to the JVM default locale and to this context's resources, so
 * setLanguage should come first for a change to take effect.
 */
package my.com.dorbetix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageSpCam {
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    String name = "Language_Sp", key = "Language_Key";

    String keyFirst = "FirstTime";
    public static boolean isFirstTimeActivityCall;

    public LanguageSpCam(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns. setIndian uses apply
     * instead, which writes in the background.
     */
    public void setFirstTime(boolean isFirst) {
        editor.putBoolean(keyFirst, isFirst);
        editor.commit();
    }

    public boolean isFirstTime() {
        return sp.getBoolean(keyFirst, true);
    }

    public void setLanguage(String language) {
        editor.putString(key, language);
        editor.commit();
    }

    public String getLanguage() {
        return sp.getString(key, "en");
    }


    public static String IS_INDIAN = "is_indian";

    public boolean isIndian() {
        return sp.getBoolean(IS_INDIAN, true);
    }

    public void setIndian(boolean on) {
        sp.edit().putBoolean(IS_INDIAN, on).apply();
    }

    public void setLocale(){
        // The stored string is used as a language code, e.g. "en" gives Locale("en").
        Locale locale = new Locale(getLanguage());
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only the resources of the context passed to the constructor are updated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
