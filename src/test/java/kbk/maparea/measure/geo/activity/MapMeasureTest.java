/*
 * Drives the map screen's measuring tools with touch events on the map fragment's view. It covers
 * area and distance by tapping, dragging and deleting points, distance by walking GPS fixes, and a
 * point of interest with its address. Setup grants location, enables the GPS and network providers
 * and gives both a fix at HOME. The helpers turn metre offsets from HOME into screen pixels
 * through the map's projection, tap there and idle the main looper. Results are read by pulling
 * the number out of the display texts, and units are changed through the unit list dialogs.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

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

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.newFun.TestSupport;

/** The map screen's measuring jobs, as a person taps them on the map view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CycleScreensTest.PlayServicesInstalled.class, MapMeasureTest.StreetGeocoder.class},
        instrumentedPackages = "com.google.android.gms.common")
public class MapMeasureTest {
    /** The device's geocoder: a point's address is its street line (here its coordinates) and the city. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, String.format(Locale.US, "%.5f %.5f", latitude, longitude));
            address.setAddressLine(1, "Paris");
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /** Where the device is; the map opens on it at zoom 17 (some 0.8 m a pixel). */
    static final LatLng HOME = new LatLng(48.8580, 2.2940);
    private LocationManager locations;

    @Before
    public void deviceWithAFix() {
        // Both providers are enabled and given a fix at HOME before any test opens the map, so the
        // screen has a location to start from.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        fix(LocationManager.GPS_PROVIDER, HOME);
        fix(LocationManager.NETWORK_PROVIDER, HOME);
    }

    private void fix(String provider, LatLng at) {
        Location fix = new Location(provider);
        fix.setLatitude(at.latitude);
        fix.setLongitude(at.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // Runs the main looper so the fix reaches the listeners before the caller goes on.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Geo_Map open() {
        Geo_Map map = Robolectric.buildActivity(Geo_Map.class).setup().get();
        idle();
        return map;
    }

    static GoogleMap googleMap(Geo_Map map) {
        GoogleMap[] got = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> got[0] = m);
        // The map is handed over through a callback on the main looper; idling runs it, and the
        // one-element array carries the result out of the lambda.
        idle();
        return got[0];
    }

    static View mapView(Geo_Map map) {
        return map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** Ahead of the tool's own offset: north and east of HOME, in metres. */
    static LatLng at(double north, double east) {
        // Moves north first (heading 0), then east (heading 90); negative values go south or west,
        // so at(-50, -50) lies 50 m south and 50 m west of HOME.
        return SphericalUtil.computeOffset(SphericalUtil.computeOffset(HOME, north, 0), east, 90);
    }

    static Point screen(Geo_Map map, LatLng latLng) {
        return googleMap(map).getProjection().toScreenLocation(latLng);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same moment for each single event, and the event is
        // recycled after dispatch.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger down and up on the map, then the wait after which a single tap counts. */
    static void tap(Geo_Map map, LatLng latLng) {
        Point p = screen(map, latLng);
        View v = mapView(map);
        touch(v, MotionEvent.ACTION_DOWN, p.x, p.y);
        touch(v, MotionEvent.ACTION_UP, p.x, p.y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Opens the tool from the floating button (lay1 distance, lay2 area, lay3 POI), measured by hand. */
    static void startTool(Geo_Map map, int lay, int how) {
        map.findViewById(R.id.btnmainbutton).performClick();
        map.findViewById(lay).performClick();
        // The dialog that follows asks how to measure; btn_manually and btn_walking are the two
        // choices used here.
        ShadowDialog.getLatestDialog().findViewById(how).performClick();
        idle();
    }

    static String text(Geo_Map map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    /** The number in a text such as "Area: 9876.5 m²" ("##.##" has no grouping; French writes 1,5). */
    static double number(String text) {
        // Commas become dots, then the first signed decimal in the text is parsed, so "Area: 1,5
        // ha" gives 1.5; assertTrue fails with the whole text if no number is found.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?[0-9]*\\.?[0-9]+").matcher(text.replace(',', '.'));
        assertTrue(text, m.find());
        return Double.parseDouble(m.group());
    }

    static void chooseUnit(Geo_Map map, int row, int index) {
        map.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The unit dialog may be an AndroidX or a framework alert dialog; both expose their list
        // view, and the item index picks the unit.
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        shadowOf(list).performItemClick(index);
        idle();
    }

    /** Taps a square of four corners 100 m apart around HOME. */
    static void tapSquare(Geo_Map map) {
        // The corners go south-west, south-east, north-east, north-west, each 50 m from HOME on
        // both axes.
        tap(map, at(-50, -50));
        tap(map, at(-50, 50));
        tap(map, at(50, 50));
        tap(map, at(50, -50));
    }

    @Test
    public void areaOfASquareInSquareMetresAcresAndHectares() {
        Geo_Map map = open();
        startTool(map, R.id.lay2, R.id.btn_manually);
        tapSquare(map);

        String area = text(map, R.id.tv_area_display);
        assertTrue(area, area.startsWith(app.getString(R.string.area_col)) && area.endsWith("m\u00B2"));
        // A 100 m square is 10000 m², with a perimeter of 400 m.
        assertEquals(10000, number(area), 200);
        assertEquals(400, map.mArea.computePerimeter(), 4);

        chooseUnit(map, R.id.ll_show_area, 6);
        assertEquals("acre", kbk.maparea.measure.geo.utils.MyApplication.getUnitTypeArea());
        assertTrue(text(map, R.id.tv_area_display).endsWith(" ac"));
        // 10000 m² is about 2.47 acres; index 11 below gives 1 hectare.
        assertEquals(2.47, number(text(map, R.id.tv_area_display)), 0.05);

        chooseUnit(map, R.id.ll_show_area, 11);
        assertTrue(text(map, R.id.tv_area_display).endsWith(" ha"));
        assertEquals(1.0, number(text(map, R.id.tv_area_display)), 0.02);

        // the edge labels follow the distance unit chosen under the area
        chooseUnit(map, R.id.ll_show_adist, 6);
        assertEquals(app.getString(R.string.distance_units) + " : Feet", text(map, R.id.tv_area_distance));
    }

    @Test
    public void dragAPointThenDeleteIt() {
        Geo_Map map = open();
        startTool(map, R.id.lay2, R.id.btn_manually);
        tapSquare(map);

        // tap the north-east corner to pick it up; its pin hangs below it
        LatLng corner = at(50, 50);
        tap(map, corner);
        Point p = screen(map, corner);
        // the corner sits 50 px left of and 100 px above the finger: move it some 50 m east
        int dx = Math.round(50 / metresPerPixel(map));
        View v = mapView(map);
        touch(v, MotionEvent.ACTION_DOWN, p.x, p.y + 30);
        // The first move passes the 10 px threshold, so a drag starts; the last finger position
        // puts the corner at (p.x + dx, p.y), 50 m east of where it was.
        touch(v, MotionEvent.ACTION_MOVE, p.x + 30, p.y + 60);
        touch(v, MotionEvent.ACTION_MOVE, p.x + dx + 50, p.y + 100);
        touch(v, MotionEvent.ACTION_UP, p.x + dx + 50, p.y + 100);
        idle();
        // The square becomes a trapezoid with a 150 m north side, a 100 m south side and a height
        // of 100 m: (150 + 100) / 2 × 100 = 12500 m².
        assertEquals(12500, number(text(map, R.id.tv_area_display)), 300);

        // the moved corner is still selected: delete leaves a triangle
        map.findViewById(R.id.ivbtn_delete_marker).performClick();
        // Without the north-east corner, the other three corners form a right triangle with 100 m
        // legs: 5000 m².
        assertEquals(5000, number(text(map, R.id.tv_area_display)), 150);

        // nothing selected now: the dialog tells to tap a point first
        Dialog before = ShadowDialog.getLatestDialog();
        map.findViewById(R.id.ivbtn_delete_marker).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        // A new dialog, the one holding the finger view, must open, and the area must not change.
        assertTrue(shown != before && shown.isShowing());
        assertNotNull(shown.findViewById(R.id.finger));
        assertEquals(5000, number(text(map, R.id.tv_area_display)), 150);
    }

    @Test
    public void draggingAnEdgesMidpointMakesItACorner() {
        Geo_Map map = open();
        startTool(map, R.id.lay2, R.id.btn_manually);
        tapSquare(map);
        // The square's area, read from the tool before the drag.
        double square = map.mArea.computeArea();
        tap(map, at(50, 0)); // the north edge's midpoint
        Point p = screen(map, at(50, 0));
        int dy = Math.round(50 / metresPerPixel(map));
        View v = mapView(map);
        // (a move counts once the finger is 10 px away from where it went down on either axis)
        touch(v, MotionEvent.ACTION_DOWN, p.x, p.y + 10);
        touch(v, MotionEvent.ACTION_MOVE, p.x + 30, p.y + 60);
        // The finger ends 50 px right of and 100 px below the target, so the midpoint lands dy
        // pixels, about 50 m, north of the north edge.
        touch(v, MotionEvent.ACTION_MOVE, p.x + 50, p.y + 100 - dy);
        touch(v, MotionEvent.ACTION_UP, p.x + 50, p.y + 100 - dy);
        idle();
        int corners = 0;
        for (kbk.maparea.measure.geo.map.Geo_DragMarker m : map.mArea.getDragMaker()) {
            if (!m.ismidpoint) corners++;
        }
        // The dragged midpoint becomes a fifth corner, adding a triangle with a 100 m base and a
        // 50 m height: 2500 m².
        assertEquals(5, corners);
        assertEquals(square + 2500, number(text(map, R.id.tv_area_display)), 100);
    }

    private static float metresPerPixel(Geo_Map map) {
        Point a = screen(map, HOME), b = screen(map, at(0, 100));
        // Divides 100 m by the screen distance in pixels between HOME and the point 100 m east of
        // it.
        return 100f / (b.x - a.x);
    }

    @Test
    public void distanceOfAPathTappedAndWalked() {
        Geo_Map map = open();
        startTool(map, R.id.lay1, R.id.btn_manually);
        tap(map, at(0, -100));
        tap(map, HOME);
        tap(map, at(0, 100));
        String distance = text(map, R.id.tv_area_display);
        assertTrue(distance, distance.startsWith(app.getString(R.string.distance_col)) && distance.endsWith(" m"));
        // Three points 100 m apart on an east-west line give 200 m.
        assertEquals(200, number(distance), 3);

        chooseUnit(map, R.id.ll_show_area, 12);
        assertTrue(text(map, R.id.tv_area_display).endsWith(" km"));
        assertEquals(0.2, number(text(map, R.id.tv_area_display)), 0.01);
    }

    @Test
    public void deletingTheFirstPointOfAPathKeepsTheOtherTwo() {
        Geo_Map map = open();
        startTool(map, R.id.lay1, R.id.btn_manually);
        tap(map, at(0, -100));
        tap(map, HOME);
        tap(map, at(0, 100));
        tap(map, at(0, -100)); // picks up the first point
        map.findViewById(R.id.ivbtn_delete_marker).performClick();
        // Only HOME and the eastern point remain, 100 m apart.
        assertEquals(100, number(text(map, R.id.tv_area_display)), 3);
    }

    @Test
    public void walkingAddsEachFixToTheDistance() {
        Geo_Map map = open();
        // In walking mode each GPS fix extends the path: 100 m north, then 100 m east, 200 m in
        // all.
        startTool(map, R.id.lay1, R.id.btn_walking);
        fix(LocationManager.GPS_PROVIDER, HOME);
        fix(LocationManager.GPS_PROVIDER, at(100, 0));
        fix(LocationManager.GPS_PROVIDER, at(100, 100));
        assertEquals(200, number(text(map, R.id.tv_area_display)), 1);
    }

    @Test
    public void aPointOfInterestShowsItsCoordinatesAndAddress() {
        Geo_Map map = open();
        startTool(map, R.id.lay3, R.id.btn_manually);
        LatLng point = at(30, 40);
        tap(map, point);
        Point p = screen(map, point);
        // The expected values come from the tapped pixel converted back into coordinates, because
        // the tap lands on a whole pixel and not exactly on point.
        LatLng tapped = googleMap(map).getProjection().fromScreenLocation(p);
        assertEquals(app.getString(R.string.lat) + " " + new java.text.DecimalFormat("##.#####").format(tapped.latitude), text(map, R.id.tv_area_display));
        assertEquals(app.getString(R.string.lon) + " " + new java.text.DecimalFormat("##.#####").format(tapped.longitude), text(map, R.id.tv_area_distance));
        TextView shown = map.findViewById(R.id.address);
        String expected = String.format(Locale.US, "%.5f %.5f, Paris", tapped.latitude, tapped.longitude);
        // The address is awaited because it may reach the view after the tap returns; it joins the
        // two geocoder lines with a comma.
        TestSupport.until(() -> shown.getText().toString().equals(expected));
    }

    @Test
    public void mapTypesAndMyLocation() {
        Geo_Map map = open();
        GoogleMap google = googleMap(map);
        // The map opens in hybrid mode; each overflow item is then picked in turn through the view
        // held in map.myv.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, google.getMapType());
        int[] items = {R.id.oaction_normalmap, R.id.oaction_satelitemap, R.id.oaction_terrianmap, R.id.oaction_hybridmap};
        int[] types = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID};
        for (int i = 0; i < items.length; i++) {
            map.findViewById(R.id.imgoverflow).performClick();
            map.myv.findViewById(items[i]).performClick();
            assertEquals(types[i], google.getMapType());
        }

        // The camera is moved away first, so the location button has to bring it back to HOME at
        // zoom 17.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 5));
        map.findViewById(R.id.btn_location).performClick();
        idle();
        assertEquals(HOME.latitude, google.getCameraPosition().target.latitude, 1e-6);
        assertEquals(HOME.longitude, google.getCameraPosition().target.longitude, 1e-6);
        assertEquals(17, google.getCameraPosition().zoom, 0.01);
    }
}
