/*
 * Opens the satellite screen through MoreModule and simulates two GNSS statuses. It checks that
 * the list holds only the second status's satellites, each showing its number, signal, azimuth and
 * elevation.
 */
package kbk.maparea.measure.geo.Jan20;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.Jan20.SatelliteModule.SatelightPage;
import kbk.maparea.measure.geo.R;

@RunWith(RobolectricTestRunner.class)
public class SatelightPageTest {

    /**
     * Reads the text of one view in a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSatellitesOfEachGnssStatusWithTheirSignal() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SatelightPage page = Robolectric.buildActivity(SatelightPage.class, GpsAlarmTest.fromMoreModule(R.id.btnsatelight, SatelightPage.class)).setup().get();
        LocationManager manager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);

        // GnssStatus.Builder arguments are constellation, satellite id, C/N0 in dB-Hz, elevation,
        // azimuth, then ephemeris, almanac, used-in-fix, carrier and baseband flags with values.
        // The first status has three satellites.
        shadowOf(manager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 41.5f, 63f, 120f, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 7, 28f, 15f, 300f, true, true, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 19f, 5f, 10f, false, false, false, false, 0, false, 0)
                .build());
        // Idles so the status callback is delivered before the second status.
        shadowOf(getMainLooper()).idle();
        // The second status drops satellite 3 and changes the others' values, so a total of 2
        // shows the list was replaced, not appended.
        shadowOf(manager).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 40f, 64f, 121f, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 7, 30.5f, 16f, 301f, true, true, false, false, 0, false, 0)
                .build());
        shadowOf(getMainLooper()).idle();

        assertEquals("2", ((TextView) page.findViewById(R.id.settotal)).getText().toString());
        RecyclerView list = GpsAlarmTest.layOut(page.findViewById(R.id.recyclerview));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.setpnr) + " " + text(row, R.id.setsnr) + " " + text(row, R.id.setazimuth) + " " + text(row, R.id.setelevation));
        }
        // Row order is id, signal with " dB", azimuth, then elevation. For example, satellite 12
        // with elevation 64 and azimuth 121 shows as "12 40.0 dB 121.0 64.0".
        assertEquals(List.of("12 40.0 dB 121.0 64.0", "7 30.5 dB 301.0 16.0"), rows);
    }
}
