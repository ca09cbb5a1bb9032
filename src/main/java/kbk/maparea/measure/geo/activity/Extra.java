/*
 * Shows the extra layout and, on creation, passes the screen name "Extra" to
 * Resizer.sendFirebaseEvent.
 */
package kbk.maparea.measure.geo.activity;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.BaseActivity;
import kbk.maparea.measure.geo.utils.Resizer;

public class Extra extends BaseActivity {

    private static final String TAG = "TAG12_Extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_extra);

        Resizer.sendFirebaseEvent(Extra.this, "Extra");

    }

    /**
     * Joins the coordinates with a comma and no space, so 12.5 and 77.25 give "12.5,77.25".
     */
    private String getLatLng(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }
}
