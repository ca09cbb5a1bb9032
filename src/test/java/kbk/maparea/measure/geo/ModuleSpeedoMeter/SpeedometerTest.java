/*
 * Drives the speedometer page through Robolectric. Each test grants location permission, builds
 * the page, presses start and feeds GPS fixes through the shadow location manager, moving the
 * looper clock before each fix. The tests then read the page's text views for current, maximum and
 * average speed, the run's duration and the start/stop label. The clock has to move before each
 * fix, because the page's elapsed time and the fixes' timestamps both come from it. The last test
 * grants no permission and expects the page to ask for it and close.
 */
package kbk.maparea.measure.geo.ModuleSpeedoMeter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kbk.maparea.measure.geo.R;

/** The stopwatch reads the clock that Robolectric moves (its package is instrumented for it). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "kbk.maparea.measure.geo.ModuleSpeedoMeter")
public class SpeedometerTest {

    Application app;
    ShadowLocationManager locations;

    @Before
    public void setUp() {
        // The shadow of the system location manager is what injects fixes later; it is fetched
        // from each test's fresh application.
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private SpeedySinghPage open() {
        // Permissions must be granted before the activity is built, because the page checks them
        // during setup; without them it finishes, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(SpeedySinghPage.class).setup().get();
    }

    /** Waits, then the GPS reports a fix at (lat, lng) moving at speed m/s. */
    private Location after(Duration wait, double lat, double lng, float speed) {
        // Advancing the paused main looper also advances the clocks read below, so each fix lands
        // the given wait after the previous one.
        shadowOf(getMainLooper()).idleFor(wait);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(fix);
        // Delivers the simulated fix to listeners registered on the main looper before the caller
        // reads the screen.
        shadowOf(getMainLooper()).idle();
        return fix;
    }

    private static String shown(SpeedySinghPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String kmh(double metresPerSecond) {
        // Converts m/s to km/h and rounds to a whole number: 8 m/s gives 28.8, which prints as 29.
        return String.format("%.0f", metresPerSecond * 3.6);
    }

    @Test
    public void followsTheGpsAndShowsSpeedMaximumAverageAndDuration() {
        SpeedySinghPage page = open();
        page.findViewById(R.id.btnstart).performClick();
        assertEquals(app.getString(R.string.stop), shown(page, R.id.tvstart));

        // Three fixes five seconds apart, each 0.0006 degrees further east, so they arrive 5, 10
        // and 15 s after start.
        Location a = after(Duration.ofSeconds(5), 23.0, 72.0, 5f);
        Location b = after(Duration.ofSeconds(5), 23.0, 72.0006, 12f);
        Location c = after(Duration.ofSeconds(5), 23.0, 72.0012, 8f);

        assertEquals("29", shown(page, R.id.setspeed));      // 8 m/s
        assertEquals("43", shown(page, R.id.setmaxspeed));   // 12 m/s
        // Average: the distance between the fixes over the 15 s since start.
        assertEquals(kmh((a.distanceTo(b) + b.distanceTo(c)) / 15.0), shown(page, R.id.setavgspeed));

        page.findViewById(R.id.btnstart).performClick();
        assertEquals(app.getString(R.string.start), shown(page, R.id.tvstart));
        assertEquals("0", shown(page, R.id.setspeed));
        // Three waits of 5 s make the run last 15 s, which the log ends with as 0:15; the message
        // argument shows the whole log on failure.
        assertTrue(shown(page, R.id.setlog), shown(page, R.id.setlog).endsWith("Duration : 0:15"));
        // Stopped: no fix reaches the screen.
        after(Duration.ofSeconds(1), 23.0, 72.01, 30f);
        assertEquals("0", shown(page, R.id.setspeed));
    }

    @Test
    public void averageCoversOnlyTheCurrentRunWithItsWholeTime() {
        SpeedySinghPage page = open();
        page.findViewById(R.id.btnstart).performClick();
        // The first run's two fixes lie half a degree apart, so counting them would change the
        // expected average a lot.
        after(Duration.ofSeconds(2), 23.0, 71.0, 20f);
        after(Duration.ofSeconds(2), 23.0, 71.5, 20f);
        page.findViewById(R.id.btnstart).performClick();

        // A second run of 1 h 2 min 5 s: the first run's fixes and time are not counted.
        page.findViewById(R.id.btnstart).performClick();
        Location a = after(Duration.ofMinutes(1), 23.0, 72.0, 10f);
        // The timer runs 1 min to fix a and a further 61 min 5 s to fix b, 3725 s in total, and
        // only the distance from a to b is divided by it.
        Location b = after(Duration.ofMinutes(61).plusSeconds(5), 23.0, 72.3, 10f);
        assertEquals(kmh(a.distanceTo(b) / 3725.0), shown(page, R.id.setavgspeed));
    }

    @Test
    public void twoFixesWithinTheFirstSecondShowAZeroAverage() {
        SpeedySinghPage page = open();
        page.findViewById(R.id.btnstart).performClick();
        // Both fixes arrive within 0.4 s of start, and for a run this short the page is expected
        // to show an average of 0.
        after(Duration.ofMillis(200), 23.0, 72.0, 5f);
        after(Duration.ofMillis(200), 23.0, 72.0001, 5f);
        assertEquals("0", shown(page, R.id.setavgspeed));
    }

    @Test
    public void withoutLocationPermissionItAsksAndCloses() {
        // No permission is granted here, so the page is expected to finish during setup, show the
        // permission toast and request coarse location as its first permission.
        SpeedySinghPage page = Robolectric.buildActivity(SpeedySinghPage.class).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(app.getString(R.string.permission_req), ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
    }
}
