/*
 * Drives the location-alarm screen under Robolectric, from the MoreModule button to the raised
 * alarm. Each test opens the screen, feeds it network fixes through the shadow LocationManager,
 * and adds named circles with the marker dialog and map drags. It then uses the list dialog to arm
 * or delete rows. Arming makes the app start GeofenceTrasitionService, which geofenceTransition
 * runs by hand; the test then fires the scheduled AlarmManager alarm and checks the AlarmDialog it
 * starts. setUp must run first, because every helper shares the two shadows it keeps.
 */
package kbk.maparea.measure.geo.Jan20;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.Jan20.ServiceFol.GeofenceTrasitionService;
import kbk.maparea.measure.geo.R;

@RunWith(RobolectricTestRunner.class)
public class GpsAlarmTest {

    /**
     * The device's starting fix. Later fixes and circle checks are offsets from it: 0.001 degrees
     * of latitude is about 111 m, and 0.0005 is about 56 m.
     */
    static final double LAT = 48.8584, LNG = 2.2945;
    Application app;
    ShadowLocationManager locations;
    ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so permission checks made during setup already
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Builds a complete fix, with wall time, elapsed realtime and 5 m accuracy. It then idles the
     * main looper so listeners posted there have the fix before the caller's next assertion.
     */
    private void moveTo(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations.simulateLocation(location);
        shadowOf(getMainLooper()).idle();
    }

    /** The intent that MoreModule's button starts, which must be for the screen. */
    static Intent fromMoreModule(int button, Class<?> screen) {
        MoreModule more = Robolectric.buildActivity(MoreModule.class).setup().get();
        more.findViewById(button).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opened from MoreModule, with the device at (LAT, LNG). */
    private GpsAlarm open() {
        // The fix is simulated only after setup, so it arrives once the activity has been created
        // and resumed.
        GpsAlarm page = Robolectric.buildActivity(GpsAlarm.class, fromMoreModule(R.id.btnalarm, GpsAlarm.class)).setup().get();
        moveTo(LAT, LNG);
        return page;
    }

    /** Taps the centre marker, types the name, steps the radius up and taps OK; returns the dialog. */
    private Dialog addAlarm(GpsAlarm page, String name, int plus) {
        page.findViewById(R.id.btnmarker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtname)).setText(name);
        // Each plus tap raises the radius by one step. No taps leaves 100 and one tap gives 200,
        // so a step is 100 m.
        for (int i = 0; i < plus; i++) {
            dialog.findViewById(R.id.btnplus).performClick();
        }
        dialog.findViewById(R.id.btnok).performClick();
        // The dialog is returned so a caller can check that it stayed open, for example on an
        // empty name.
        return dialog;
    }

    /** Drags the map with a finger by dx pixels. */
    private void drag(GpsAlarm page, float dx) {
        View map = page.findViewById(R.id.map);
        // The gesture starts at the map's centre. One midway move between down and up, 10 ms
        // apart, makes it a drag rather than a tap; a negative dx moves the finger left, which
        // pans the centre east.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Taps "Alarms" and lays out the list dialog's rows. */
    private RecyclerView openList(GpsAlarm page) {
        page.findViewById(R.id.btnalarm).performClick();
        // The list only has child rows after layOut, so its rows are read from the latest dialog
        // only after laying it out.
        return layOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview));
    }

    /** Lays out a list so that its rows exist, as a frame on the screen would. */
    static RecyclerView layOut(RecyclerView list) {
        // Exact 700 x 2000 specs give the list a frame tall enough for every row here, so
        // getChildAt(i) is the i-th row from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 2000);
        return list;
    }

    /**
     * Reads each laid-out row's name in display order.
     */
    private List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.setname)).getText().toString());
        }
        return names;
    }

    /** Sets off the alarm of the list's row, as its alarm icon does. */
    private void arm(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.btnalarm).performClick();
        // Idles so anything the click posts to the main looper has run before the next fix is
        // simulated.
        shadowOf(getMainLooper()).idle();
    }

    /** The next intent handed to GeofenceTrasitionService, handled there; null when none. */
    private Intent geofenceTransition() {
        // Each call takes one recorded service start, so null means no transition was delivered
        // since the last call.
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent != null) {
            assertEquals(GeofenceTrasitionService.class.getName(), intent.getComponent().getClassName());
            // Robolectric records started services without running them, so the service is built
            // and its onHandleIntent called directly.
            Robolectric.buildService(GeofenceTrasitionService.class, intent).create().get().onHandleIntent(intent);
        }
        return intent;
    }

    @Test
    public void savesTwoAlarmsAndRaisesTheAlarmScreenNamingEachOnReachingIt() {
        GpsAlarm page = open();

        // An empty name with no steps must leave the dialog open with an error on the name field.
        Dialog unnamed = addAlarm(page, "", 0);
        assertTrue(unnamed.isShowing());
        assertEquals("Please Enter Name", ((EditText) unnamed.findViewById(R.id.edtname)).getError().toString());
        unnamed.cancel();

        addAlarm(page, "Home", 1);
        assertEquals(200, page.circle.getRadius(), 0);
        assertEquals(LAT, page.circle.getCenter().latitude, 1e-9);
        // Drags before the second alarm, so Work gets a different centre, east of the first.
        drag(page, -300);
        addAlarm(page, "Work", 0);
        assertEquals(100, page.circle.getRadius(), 0);
        LatLng work = page.circle.getCenter();
        assertTrue(work.longitude > LNG + 0.001);

        RecyclerView list = openList(page);
        assertEquals(List.of("Home", "Work"), names(list));
        arm(list, 0);
        // 0.001 degrees north is about 111 m away, inside Home's 200 m circle, so an enter
        // transition is expected.
        moveTo(LAT + 0.001, LNG);
        assertNotNull(geofenceTransition());
        // The transition schedules an alarm. Firing it and idling leads to the AlarmDialog start,
        // which carries the place name.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();
        Intent raised = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmDialog.class.getName(), raised.getComponent().getClassName());

        AlarmDialog screen = Robolectric.buildActivity(AlarmDialog.class, raised).setup().get();
        assertEquals("You have reached Home", ((TextView) screen.findViewById(R.id.setplace)).getText().toString());
        screen.findViewById(R.id.btndismiss).performClick();
        assertTrue(screen.isFinishing());

        // Reopens the list and arms row 1, Work, then moves to Work's exact centre.
        arm(openList(page), 1);
        moveTo(work.latitude, work.longitude);
        assertNotNull(geofenceTransition());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(getMainLooper()).idle();
        screen = Robolectric.buildActivity(AlarmDialog.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("You have reached Work", ((TextView) screen.findViewById(R.id.setplace)).getText().toString());
    }

    @Test
    public void deletesAnAlarmFromTheList() {
        GpsAlarm page = open();
        addAlarm(page, "Home", 0);
        drag(page, -300);
        addAlarm(page, "Work", 0);

        RecyclerView list = openList(page);
        list.getChildAt(0).findViewById(R.id.btndelete).performClick();
        // The adapter count drops at once, while the dialog is still open.
        assertEquals(1, list.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Reopening the list rebuilds it, so this checks that the deletion was kept.
        assertEquals(List.of("Work"), names(openList(page)));
    }

    @Test
    public void afterOneAlarmIsDeletedTheNextDeleteTakesTheRowTapped() {
        GpsAlarm page = open();
        addAlarm(page, "Home", 0);
        drag(page, -300);
        addAlarm(page, "Work", 0);
        drag(page, -300);
        addAlarm(page, "Shop", 0);

        RecyclerView list = openList(page);
        list.getChildAt(0).findViewById(R.id.btndelete).performClick();
        // Lets a second of main-looper time pass so delayed work after the delete runs before the
        // list is laid out again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Work", "Shop"), names(layOut(list)));
        // Row 0 is now Work; the later check expects only Shop to remain, so the tapped row must
        // be the one removed.
        list.getChildAt(0).findViewById(R.id.btndelete).performClick();
        ShadowDialog.getLatestDialog().dismiss();

        assertEquals(List.of("Shop"), names(openList(page)));
    }

    @Test
    public void alarmGoesOffOnCrossingTheCircleOnly() {
        GpsAlarm page = open();
        // No plus taps, so the circle has a 100 m radius.
        addAlarm(page, "Home", 0);
        arm(openList(page), 0);

        // 0.01 degrees north is about 1.1 km away, outside the circle.
        moveTo(LAT + 0.01, LNG);
        assertNull("starting outside", geofenceTransition());
        // About 56 m north, inside 100 m, so an enter transition schedules exactly one alarm.
        moveTo(LAT + 0.0005, LNG);
        Intent enter = geofenceTransition();
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, GeofencingEvent.fromIntent(enter).getGeofenceTransition());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // 0.0005 degrees of longitude at this latitude is about 37 m, so the device stays inside
        // and no event is expected.
        moveTo(LAT, LNG + 0.0005);
        assertNull("still inside", geofenceTransition());
        moveTo(LAT + 0.01, LNG);
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, GeofencingEvent.fromIntent(geofenceTransition()).getGeofenceTransition());

        // Removes the alarm left from the enter transition, so the final null peek shows that the
        // error scheduled nothing.
        alarms.getNextScheduledAlarm();
        // With both providers off, the next geofencing event must carry an error.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(getMainLooper()).idle();
        assertTrue(GeofencingEvent.fromIntent(geofenceTransition()).hasError());
        assertNull("no alarm on an error", alarms.peekNextScheduledAlarm());
    }
}
