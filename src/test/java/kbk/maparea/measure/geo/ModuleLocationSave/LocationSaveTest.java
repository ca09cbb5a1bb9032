/*
 * Exercises the place-saving screen with a shadowed Geocoder whose answer each test sets through
 * Streets.street. A fix or a map tap fills the address and coordinates. The next button saves
 * through Geo_AssetsDataBaseHelper, and the list page opens, shares, shows and deletes saved rows.
 * setUp clears the street, so lookups find nothing unless a test names one; savedRows reads the
 * database directly, so counts don't depend on the list.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.newFun.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSaveTest.Streets.class)
public class LocationSaveTest {

    /** The geocoding service: every point lies on the street last named, or on none. */
    @Implements(Geocoder.class)
    public static class Streets {
        /**
         * Static because Robolectric creates the shadow instances, and tests must set its answer
         * from outside.
         */
        static String street;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // With no street set, the lookup finds nothing, like a point with no known address.
            if (street == null) return Collections.emptyList();
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, street);
            return Collections.singletonList(address);
        }
    }

    Application app;
    String prefix;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The label the address field always starts with. addressLookedUp waits for the field to
        // grow past it.
        prefix = app.getString(R.string.address_col);
        Streets.street = null;
    }

    private LocationSaveAct open() {
        LocationSaveAct act = Robolectric.buildActivity(LocationSaveAct.class).setup().get();
        // Idles so work posted during setup has run before a test acts.
        shadowOf(getMainLooper()).idle();
        return act;
    }

    private static LocationSavePage page(LocationSaveAct act) {
        return act.locationsave;
    }

    /** Taps the map at a fraction of its size; returns the point the map puts there. */
    private static LatLng tap(LocationSaveAct act, float fx, float fy) {
        View map = act.findViewById(R.id.map);
        float x = map.getWidth() * fx, y = map.getHeight() * fy;
        // Projects the pixel to a LatLng before tapping, so tests can compare the shown
        // coordinates to it. The down and up events 20 ms apart make a tap.
        LatLng at = page(act).googleMap.getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        return at;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String coordinates(LatLng p) {
        // Uses Double's own text form, so 48.8606 and 2.2977 give "(48.8606,2.2977)", matching
        // what the page shows.
        return "(" + p.latitude + "," + p.longitude + ")";
    }

    /** Waits for the address looked up off the main thread to fill the field. */
    private void addressLookedUp(View pageView) {
        // The lookup runs off the main thread, so the helper waits until the field is longer than
        // the bare label.
        TestSupport.until(() -> text(pageView, R.id.edtaddress).length() > prefix.length());
    }

    private String save(LocationSaveAct act) {
        act.findViewById(R.id.btnnext).performClick();
        // The latest toast holds the save outcome: saved, or a request to pick a place.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list page, laid out as the screen would. */
    private static RecyclerView list(LocationSaveAct act) {
        act.findViewById(R.id.btnlist).performClick();
        // Lets two seconds of main-looper time pass so the list page is showing before it is laid
        // out at the same 700 x 2000 size as the alarm list.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = act.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 2000);
        return list;
    }

    /** Taps a view of a row, as long after the last tap as the list asks. */
    private static void press(RecyclerView list, int row, int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.getChildAt(row).findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private int savedRows() throws Exception {
        // A new helper for each count, closed along with its cursor.
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        Cursor cursor = db.getAllLocation();
        int n = cursor.getCount();
        cursor.close();
        db.close();
        return n;
    }

    @Test
    public void savesTwoPlacesListsThemAndDeletesOne() throws Exception {
        LocationSaveAct act = open();
        // The GPS fix centres the map on the device, whose street is shown.
        Streets.street = "Avenue Anatole France";
        // A GPS fix with wall and elapsed times, so the page centres on it and looks up its
        // street.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8584);
        here.setLongitude(2.2945);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(getMainLooper()).idle();
        View pageView = page(act).getView();
        addressLookedUp(pageView);
        assertEquals(prefix + "Avenue Anatole France", text(pageView, R.id.edtaddress));
        assertEquals("(48.8584,2.2945)", text(pageView, R.id.setlatlng));

        // The street is changed before each tap, so each lookup returns a different address.
        Streets.street = "Quai Branly";
        LatLng first = tap(act, 0.3f, 0.4f);
        addressLookedUp(pageView);
        assertEquals(prefix + "Quai Branly", text(pageView, R.id.edtaddress));
        assertEquals(coordinates(first), text(pageView, R.id.setlatlng));
        assertEquals(app.getString(R.string.location_saved), save(act));

        Streets.street = "Rue de l'Université";
        LatLng second = tap(act, 0.7f, 0.6f);
        addressLookedUp(pageView);
        assertEquals(app.getString(R.string.location_saved), save(act));
        // Counted in the database, not the list, so two saves mean two rows.
        assertEquals(2, savedRows());

        RecyclerView list = list(act);
        assertEquals(2, list.getChildCount());
        // Newest first, each with its address and coordinates.
        assertEquals(app.getString(R.string.address) + "Rue de l'Université", text(list.getChildAt(0), R.id.setaddress));
        assertEquals(coordinates(second), text(list.getChildAt(0), R.id.setlatlng));
        assertEquals(app.getString(R.string.address) + "Quai Branly", text(list.getChildAt(1), R.id.setaddress));
        assertEquals(coordinates(first), text(list.getChildAt(1), R.id.setlatlng));

        // Deletes the newest row and lays out again, because the row count has changed.
        press(list, 0, R.id.btndelete);
        list.layout(0, 0, 700, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals(coordinates(first), text(list.getChildAt(0), R.id.setlatlng));
        assertEquals(1, savedRows());
        // One row remains, so the empty view stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void withNoPointOrAnEmptyAddressNothingIsSaved() throws Exception {
        LocationSaveAct act = open();
        String ask = app.getString(R.string.select_location_map);
        // With no point chosen, saving only shows the request to pick a place.
        assertEquals(ask, save(act));

        // Tapped where the geocoder knows no street: the user types the address.
        LatLng p = tap(act, 0.5f, 0.5f);
        EditText address = page(act).getView().findViewById(R.id.edtaddress);
        // The geocoder knows no street here, so only the label is left.
        assertEquals(prefix, address.getText().toString());
        assertEquals(ask, save(act));
        // Deleting into the label puts it back, still with no address.
        address.setText("Addr");
        assertEquals(prefix, address.getText().toString());
        assertEquals(ask, save(act));
        assertEquals(0, savedRows());

        // Appends after the label, so the address is non-empty and the save succeeds.
        address.append("12 Harbour Road");
        assertEquals(app.getString(R.string.location_saved), save(act));
        RecyclerView list = list(act);
        assertEquals(app.getString(R.string.address) + "12 Harbour Road", text(list.getChildAt(0), R.id.setaddress));
        assertEquals(coordinates(p), text(list.getChildAt(0), R.id.setlatlng));
    }

    @Test
    public void aNewPointWithNoAddressFoundDoesNotKeepTheLastAddress() {
        LocationSaveAct act = open();
        View pageView = page(act).getView();
        Streets.street = "Quai Branly";
        tap(act, 0.3f, 0.4f);
        addressLookedUp(pageView);

        Streets.street = null;
        // The second tap has no street, so the field must fall back to the bare label instead of
        // keeping the first street.
        tap(act, 0.7f, 0.6f);
        assertEquals(prefix, text(pageView, R.id.edtaddress));
        assertEquals(app.getString(R.string.select_location_map), save(act));
    }

    @Test
    public void aPlaceSavedWithNoAddressIsListed() throws Exception {
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        // Inserted straight into the database with an empty address and id -1. The row must show
        // the address label alone.
        db.addLocation(new ModelLocationSave(-1, "", 48.8606, 2.2977));
        db.close();

        RecyclerView list = list(open());
        assertEquals(app.getString(R.string.address), text(list.getChildAt(0), R.id.setaddress));
    }

    @Test
    public void aSavedPlaceOpensInAMapAppIsSharedShowsItsDetailsAndTheLastDeletedLeavesTheEmptyView() throws Exception {
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        db.addLocation(new ModelLocationSave(-1, "Quai Branly", 48.8606, 2.2977));
        db.close();
        LocationSaveAct act = open();
        RecyclerView list = list(act);

        press(list, 0, R.id.laymain);
        Intent open = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent is a geo URI whose label is the address, with the space encoded as %20.
        assertEquals("geo:48.8606,2.2977?q=48.8606,2.2977(Quai%20Branly)", open.getDataString());

        press(list, 0, R.id.btnshare);
        // Sharing starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=loc:48.8606,2.2977 (Quai Branly)", share.getStringExtra(Intent.EXTRA_TEXT));

        press(list, 0, R.id.btninfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.address) + "Quai Branly", text(info.findViewById(R.id.laymain), R.id.setaddress));
        assertEquals("(48.8606,2.2977)", text(info.findViewById(R.id.laymain), R.id.setlatlng));
        info.findViewById(R.id.btnok).performClick();
        assertFalse(info.isShowing());

        // Deleting the last row empties the database and shows the empty view.
        press(list, 0, R.id.btndelete);
        assertEquals(0, savedRows());
        assertEquals(View.VISIBLE, act.findViewById(R.id.noData).getVisibility());
    }
}
