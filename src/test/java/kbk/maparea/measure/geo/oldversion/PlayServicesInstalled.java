package kbk.maparea.measure.geo.oldversion;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The test device has Google Play services installed and up to date. */
@Implements(GooglePlayServicesUtil.class)
public class PlayServicesInstalled {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0; // ConnectionResult.SUCCESS
    }
}
