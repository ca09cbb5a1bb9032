package rox.spirit.level;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the spirit level's screens: each starts in the language stored by LanguageSpLevel.
 */
public class BaseActivityLevel extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new LanguageSpLevel(this).setLocale();
        super.onCreate(savedInstanceState);
    }
}
