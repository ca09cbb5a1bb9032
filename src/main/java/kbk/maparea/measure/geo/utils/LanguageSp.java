/*
 * Stores the app's language code and two flags in one private SharedPreferences file and applies
 * the stored language to the resources of the held context. The constructor opens the file once
 * and keeps one editor, which setFirstTime and setLanguage reuse and write with a synchronous
 * commit; setIndian instead takes a fresh editor and writes with apply. setLocale reads the stored
 * code, so setLanguage must run before it for a new choice to take effect. The two list methods
 * build the same 34 language entries in two orders.
 */
package kbk.maparea.measure.geo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.model.Language;

public class LanguageSp {

    /**
     * Name of the preferences file, shared by every instance of this class.
     */
    String name = "Language_Sp";

    /**
     * Preference key holding the language code read by getLanguage and setLocale.
     */
    String key = "Language_Key";
    String keyFirst = "FirstTime";

    Context context;
    SharedPreferences sp;
    /**
     * One editor for the object's lifetime; puts from either setter accumulate in it and all are
     * written by the next commit.
     */
    SharedPreferences.Editor editor;

    /**
     * Static, so it is shared across instances, and not stored in preferences, so it starts as
     * false in each new process.
     */
    public static boolean isFirstTimeActivityCall;

    /**
     * The context is kept for setLocale; MODE_PRIVATE limits the file to this app.
     */
    public LanguageSp(Context context) {

        this.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * commit writes to disk on the calling thread before returning.
     */
    public void setFirstTime(boolean isFirst) {
        editor.putBoolean(keyFirst, isFirst);
        editor.commit();
    }

    /**
     * Reads true until setFirstTime(false) has been stored, so a fresh install counts as first
     * time.
     */
    public boolean isFirstTime() {
        return sp.getBoolean(keyFirst, true);
    }

    /**
     * The code is stored as given, with no check against the list entries.
     */
    public void setLanguage(String langKey) {
        editor.putString(key, langKey);
        editor.commit();
    }

    /**
     * Falls back to "en" when no code has been stored, which matches the English entry in both
     * lists.
     */
    public String getLanguage() {
        String language = sp.getString(key, "en");
        return language;
    }

    /**
     * Key in the same preferences file, kept as a public static field.
     */
    public static String IS_INDIAN = "is_indian";

    public boolean isIndian() {
        // Defaults to true when the flag was never written.
        return sp.getBoolean(IS_INDIAN, true);
    }

    public void setIndian(boolean isIndian) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // isIndian sees the new value immediately.
        sp.edit().putBoolean(IS_INDIAN, isIndian).apply();
    }

    /**
     * Builds a Locale from the bare stored code with no country, for example "hi" gives new
     * Locale("hi"), and makes it both the process default and the locale of this context's
     * resources. Text already loaded before this call keeps the old language.
     */
    public void setLocale() {
        String lang = getLanguage();
        Locale myLocale = new Locale(lang);
        // Changes the default locale for the whole process, which also affects default-locale
        // number and date formatting.
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        // updateConfiguration applies the changed configuration to this Resources object, so later
        // string lookups through it use the new locale.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Returns a new list on each call, ordered English first and then the other 33 languages; each
     * entry passes an English name, a native name, a short code and a drawable id to Language.
     */
    public ArrayList<Language> getLanguageList() {
        ArrayList<Language> languageList = new ArrayList<>();

        languageList.add(new Language("English", "English", "en", R.drawable.effect_language_en));
        languageList.add(new Language("Bulgarian", "български", "bg", R.drawable.effect_language_bg));
        languageList.add(new Language("Bengali", "বাংলা", "bn", R.drawable.effect_language_bn));
        languageList.add(new Language("Catalan", "català", "ca", R.drawable.effect_language_ca));
        languageList.add(new Language("Croatian", "Hrvatski", "hr", R.drawable.effect_language_hr));
        languageList.add(new Language("Chinese", "中文", "zh", R.drawable.effect_language_zh));
        languageList.add(new Language("Danish", "dansk", "da", R.drawable.effect_language_da));
        languageList.add(new Language("Dutch", "Nederlands", "nl", R.drawable.effect_language_nl));
        languageList.add(new Language("Filipino", "Filipino", "fil", R.drawable.effect_language_fil));
        languageList.add(new Language("French", "Français", "fr", R.drawable.effect_language_fr));
        languageList.add(new Language("German", "Deutsch", "de", R.drawable.effect_language_de));
        languageList.add(new Language("Gujarati", "ગુજરાતી", "gu", R.drawable.effect_language_gu));
        languageList.add(new Language("Hindi", "हिंदी", "hi", R.drawable.effect_language_hi));
        languageList.add(new Language("Indonesian", "Indonesian", "in", R.drawable.effect_language_in));
        languageList.add(new Language("Italian", "Italiano", "it", R.drawable.effect_language_it));
        languageList.add(new Language("Japanese", "日本語", "ja", R.drawable.effect_language_ja));
        languageList.add(new Language("Kannada", "ಕನ್ನಡ", "kn", R.drawable.effect_language_kn));
        languageList.add(new Language("Korean", "한국인", "ko", R.drawable.effect_language_ko));
        languageList.add(new Language("Malayalam", "മലയാളം", "ml", R.drawable.effect_language_ml));
        languageList.add(new Language("Marathi", "मराठी", "mr", R.drawable.effect_language_mr));
        languageList.add(new Language("Malay", "Melayu", "ms", R.drawable.effect_language_ms));
        languageList.add(new Language("Norwegian", "norsk", "no", R.drawable.effect_language_no));
        languageList.add(new Language("Punjabi", "ਪੰਜਾਬੀ", "pa", R.drawable.effect_language_pa));
        languageList.add(new Language("Polish", "polski", "pl", R.drawable.effect_language_pl));
        languageList.add(new Language("Portuguese", "português", "pt", R.drawable.effect_language_pt));
        languageList.add(new Language("Romanian", "Română", "ro", R.drawable.effect_language_ro));
        languageList.add(new Language("Russian", "Русский", "ru", R.drawable.effect_language_ru));
        languageList.add(new Language("Swedish", "svenska", "sv", R.drawable.effect_language_sv));
        languageList.add(new Language("Spanish", "español", "es", R.drawable.effect_language_es));
        languageList.add(new Language("Tamil", "தமிழ்", "ta", R.drawable.effect_language_ta));
        languageList.add(new Language("Telugu", "తెలుగు", "te", R.drawable.effect_language_te));
        languageList.add(new Language("Thai", "แบบไทย", "th", R.drawable.effect_language_th));
        languageList.add(new Language("Turkish", "Türkçe", "tr", R.drawable.effect_language_tr));
        languageList.add(new Language("Ukrainian", "українська", "uk", R.drawable.effect_language_uk));

        return languageList;
    }

    /**
     * Holds the same 34 entries as getLanguageList, reordered: English first, then the nine
     * entries from Hindi to Kannada, then the remaining 24 in the same relative order as the first
     * list.
     */
    public ArrayList<Language> getLanguageListTwo() {
        ArrayList<Language> languageList = new ArrayList<>();
        languageList.add(new Language("English", "English", "en", R.drawable.effect_language_en));
        languageList.add(new Language("Hindi", "हिंदी", "hi", R.drawable.effect_language_hi));
        languageList.add(new Language("Bengali", "বাংলা", "bn", R.drawable.effect_language_bn));
        languageList.add(new Language("Gujarati", "ગુજરાતી", "gu", R.drawable.effect_language_gu));
        languageList.add(new Language("Malayalam", "മലയാളം", "ml", R.drawable.effect_language_ml));
        languageList.add(new Language("Marathi", "मराठी", "mr", R.drawable.effect_language_mr));
        languageList.add(new Language("Punjabi", "ਪੰਜਾਬੀ", "pa", R.drawable.effect_language_pa));
        languageList.add(new Language("Tamil", "தமிழ்", "ta", R.drawable.effect_language_ta));
        languageList.add(new Language("Telugu", "తెలుగు", "te", R.drawable.effect_language_te));
        languageList.add(new Language("Kannada", "ಕನ್ನಡ", "kn", R.drawable.effect_language_kn));
        languageList.add(new Language("Bulgarian", "български", "bg", R.drawable.effect_language_bg));
        languageList.add(new Language("Catalan", "català", "ca", R.drawable.effect_language_ca));
        languageList.add(new Language("Croatian", "Hrvatski", "hr", R.drawable.effect_language_hr));
        languageList.add(new Language("Chinese", "中文", "zh", R.drawable.effect_language_zh));
        languageList.add(new Language("Danish", "dansk", "da", R.drawable.effect_language_da));
        languageList.add(new Language("Dutch", "Nederlands", "nl", R.drawable.effect_language_nl));
        languageList.add(new Language("Filipino", "Filipino", "fil", R.drawable.effect_language_fil));
        languageList.add(new Language("French", "Français", "fr", R.drawable.effect_language_fr));
        languageList.add(new Language("German", "Deutsch", "de", R.drawable.effect_language_de));
        languageList.add(new Language("Indonesian", "Indonesian", "in", R.drawable.effect_language_in));
        languageList.add(new Language("Italian", "Italiano", "it", R.drawable.effect_language_it));
        languageList.add(new Language("Japanese", "日本語", "ja", R.drawable.effect_language_ja));
        languageList.add(new Language("Korean", "한국인", "ko", R.drawable.effect_language_ko));
        languageList.add(new Language("Malay", "Melayu", "ms", R.drawable.effect_language_ms));
        languageList.add(new Language("Norwegian", "norsk", "no", R.drawable.effect_language_no));
        languageList.add(new Language("Polish", "polski", "pl", R.drawable.effect_language_pl));
        languageList.add(new Language("Portuguese", "português", "pt", R.drawable.effect_language_pt));
        languageList.add(new Language("Romanian", "Română", "ro", R.drawable.effect_language_ro));
        languageList.add(new Language("Russian", "Русский", "ru", R.drawable.effect_language_ru));
        languageList.add(new Language("Swedish", "svenska", "sv", R.drawable.effect_language_sv));
        languageList.add(new Language("Spanish", "español", "es", R.drawable.effect_language_es));
        languageList.add(new Language("Thai", "แบบไทย", "th", R.drawable.effect_language_th));
        languageList.add(new Language("Turkish", "Türkçe", "tr", R.drawable.effect_language_tr));
        languageList.add(new Language("Ukrainian", "українська", "uk", R.drawable.effect_language_uk));

        return languageList;
    }

}
