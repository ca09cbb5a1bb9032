/*
 * Keeps the app's language choice and two boolean flags in a private preferences file, and applies
 * the stored language code as the default locale. The constructor opens the file and one editor
 * that setFirstTime and setLanguage reuse and commit synchronously. setIndian opens a fresh editor
 * and writes with apply, which is asynchronous.
 */
package rox.spirit.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageSpLevel {

    Context context;
    SharedPreferences.Editor editor;
    SharedPreferences sp;

    String name = "Language_Sp";
    String key = "Language_Key";

    String keyFirst = "FirstTime";
    public static boolean isFirstTimeActivityCall = false;
    public static String IS_INDIAN = "is_indian";

    public void setFirstTime(boolean flag){
        editor.putBoolean(keyFirst,flag);
        editor.commit();

    }

    /**
     * Reads true until setFirstTime has stored false.
     */
    public boolean isFirstTime(){
        return sp.getBoolean(keyFirst,true);
    }


    public LanguageSpLevel(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void setLanguage(String lang) {
        editor.putString(key, lang);
        editor.commit();
    }


    /**
     * Falls back to en when no language has been saved yet.
     */
    public String getLanguage() {
        return sp.getString(key, "en");
    }

    public boolean isIndian(){
        return sp.getBoolean(IS_INDIAN,true);
    }

    public void setIndian(boolean value){
        sp.edit().putBoolean(IS_INDIAN,value).apply();
    }


    /**
     * Makes the stored code the JVM default locale and pushes it into this context's resource
     * configuration, so strings looked up afterwards through these resources use that language.
     */
    public void setLocale() {
        Locale myLocale = new Locale(getLanguage());//Set Selected Locale
        Locale.setDefault(myLocale);//set new locale as default
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();//get Configuration
        config.setLocale(myLocale);//set config locale as selected locale
        resources.updateConfiguration(config, resources.getDisplayMetrics());//Update the config
    }

}
