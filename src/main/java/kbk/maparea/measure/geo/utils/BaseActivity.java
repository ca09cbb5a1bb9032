package kbk.maparea.measure.geo.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: each one starts in the language stored by LanguageSp, so a language
 * picked in LanguageActivity shows on every screen opened afterwards.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new LanguageSp(this).setLocale();
        super.onCreate(savedInstanceState);
    }
}
