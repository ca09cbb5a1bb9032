package my.com.dorbetix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the camera tool's screens: each starts in the language stored by LanguageSpCam.
 */
public class BaseActivityCam extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new LanguageSpCam(this).setLocale();
        super.onCreate(savedInstanceState);
    }
}
