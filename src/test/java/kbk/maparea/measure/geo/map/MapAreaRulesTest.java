/*
 * Robolectric tests of Geo_MapArea on a real MapView laid out at 320 by 470 px, with the camera at
 * zoom 17 over a fixed point. Shapes are built from metre offsets north and east of that point.
 * Each tap is a single ACTION_DOWN sent at the shape point's projected screen position, optionally
 * shifted sideways. The tests check the marker list (corners with a midpoint after each one),
 * selecting and deleting points, the pixel hit boxes, area and perimeter measured against
 * SphericalUtil, and Geo_Mathematics' unit conversions.
 */
package kbk.maparea.measure.geo.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kbk.maparea.measure.geo.model.DataModel;

/** The rules the area tool rests on: its hit boxes, what a tap adds, area and perimeter, and the units. */
@RunWith(RobolectricTestRunner.class)
public class MapAreaRulesTest {
    /**
     * Anchor point for every shape; at() measures all corners from here in metres.
     */
    private static final LatLng HOME = new LatLng(48.8580, 2.2940);
    private final Application app = RuntimeEnvironment.getApplication();
    private GoogleMap map;
    private Geo_MapArea area;

    @Before
    public void mapAtZoom17() {
        MapView view = new MapView(app);
        // Gives the map view a fixed size and position so the projection has a screen to map
        // coordinates onto.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
        view.getMapAsync(m -> map = m);
        // getMapAsync delivers the map through the main looper, so idling is needed before map is
        // non-null and moveCamera can be called.
        shadowOf(Looper.getMainLooper()).idle();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(HOME, 17));
        area = new Geo_MapArea(map, () -> { }, app);
    }

    private static LatLng at(double north, double east) {
        // Moves north along heading 0, then east along heading 90, so negative values go south or
        // west: at(-50, -50) lies 50 m south and 50 m west of HOME.
        return SphericalUtil.computeOffset(SphericalUtil.computeOffset(HOME, north, 0), east, 90);
    }

    /** A confirmed single tap, dx pixels right of where latLng lies. */
    private void tap(LatLng latLng, int dx) {
        Point p = map.getProjection().toScreenLocation(latLng);
        long t = SystemClock.uptimeMillis();
        // Only the down event is sent, and the pixel x is shifted by dx so a tap can land near a
        // marker without being on it; the final 0 is the meta state.
        area.downEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x + dx, p.y, 0));
    }

    @Test
    public void aTapNearAPointSelectsItAndOneInsideTheShapeAddsNothing() {
        tap(at(-50, -50), 0);
        tap(at(-50, 50), 0);
        tap(at(50, 50), 0);
        // Each corner is followed by a midpoint, including the one on the closing side back to the
        // first corner, so three corners give 3 + 3 markers.
        assertEquals(6, area.getDragMaker().size()); // three corners, three midpoints
        // true with three corners here; it becomes false once only two remain.
        assertTrue(area.getPointCount());

        tap(at(-20, 20), 0); // inside the triangle
        assertEquals(6, area.getDragMaker().size());
        // A tap inside the shape neither adds a point nor selects one.
        assertFalse(area.hasValidSelection());

        // 45 px is inside the 50 px hit box tested in markerHitBoxes, so the tap picks up the
        // corner rather than adding a point.
        tap(at(50, 50), 45); // 45 px from a corner: picks it up
        assertEquals(6, area.getDragMaker().size());
        assertTrue(area.hasValidSelection());
        tap(at(100, -100), 0); // away from the picked-up corner: the pick is dropped, nothing added
        assertEquals(6, area.getDragMaker().size());
        // With the pick dropped, there is nothing for deleteMarkerByUser to remove, so it returns
        // false.
        assertFalse(area.deleteMarkerByUser());

        tap(at(50, 50), -45);
        assertTrue(area.deleteMarkerByUser());
        // Removing one of three corners also drops the midpoints on its two sides, leaving corner,
        // midpoint, corner.
        assertEquals(3, area.getDragMaker().size()); // two corners and their midpoint
        assertFalse(area.getPointCount());
    }

    @Test
    public void deletingTheMiddleCornerOfATriangleLeavesTwoCornersAndTheirMidpoint() {
        tap(at(-50, -50), 0);
        tap(at(-50, 50), 0);
        tap(at(50, 50), 0);
        // Picks up the second corner, the one lying between the other two in tap order.
        tap(at(-50, 50), 45);
        assertTrue(area.deleteMarkerByUser());
        List<Geo_DragMarker> left = area.getDragMaker();
        assertEquals(3, left.size());
        // The remaining markers are ordered corner, midpoint, corner.
        assertTrue(left.get(1).ismidpoint);
        assertFalse(left.get(2).ismidpoint);
    }

    @Test
    public void markerHitBoxes() {
        Point marker = new Point(100, 100);
        // The hit test works per axis with a strict bound: (149, 51) lies 49 px off on each axis,
        // about 69 px in a straight line, yet still hits, while 50 px on one axis misses.
        assertTrue(Geo_MapArea.pointHitsPoint(new Point(149, 51), marker, 50));
        assertFalse(Geo_MapArea.pointHitsPoint(new Point(150, 100), marker, 50));
        // the dragged pin hangs below its point: up to 4 x 100 px under it, 50 px either side
        assertTrue(Geo_MapArea.pointHitsPoint(new Point(130, 399), marker, 50, 100));
        // A tap 10 px above the dragged pin's point misses, because that box only extends
        // downward.
        assertFalse(Geo_MapArea.pointHitsPoint(new Point(100, 90), marker, 50, 100));
        // 400 px below is just past the 4 × 100 px limit, while 399 px still hit.
        assertFalse(Geo_MapArea.pointHitsPoint(new Point(100, 500), marker, 50, 100));
    }

    @Test
    public void areaAndPerimeterOfASquareWithItsMidpoints() {
        // The corners run in order around a square of 100 m sides centred on HOME.
        List<LatLng> corners = Arrays.asList(at(-50, -50), at(-50, 50), at(50, 50), at(50, -50));
        for (LatLng corner : corners) {
            tap(corner, 0);
        }
        List<LatLng> tapped = new ArrayList<>();
        for (Geo_DragMarker m : area.getDragMaker()) {
            // Midpoints are left out so the expected values come from the four corners alone.
            if (!m.ismidpoint) tapped.add(m.point);
        }
        assertEquals(4, tapped.size());
        assertEquals(SphericalUtil.computeArea(tapped), area.computeArea(), 1);
        // computeLength measures the open path, so the closing side from the last corner back to
        // the first is added to get the perimeter.
        assertEquals(SphericalUtil.computeLength(tapped) + SphericalUtil.computeDistanceBetween(tapped.get(3), tapped.get(0)),
                area.computePerimeter(), 0.5);
        // Four sides of about 100 m each give a perimeter of about 400 m, within 4 m.
        assertEquals(400, area.computePerimeter(), 4);

        // as stored with a measure: corners and midpoints, a lost point skipped
        List<DataModel> stored = new ArrayList<>();
        for (Geo_DragMarker m : area.getDragMaker()) {
            stored.add(new DataModel(m.point, m.ismidpoint, m.distance));
        }
        // The null entry at the end checks that the static computeArea skips a missing point
        // instead of failing.
        stored.add(null);
        assertEquals(SphericalUtil.computeArea(tapped), Geo_MapArea.computeArea(stored), 1);
        // the midpoint lies on the great circle between its corners
        LatLng mid = area.getMidPoint(corners.get(0), corners.get(2));
        assertEquals(SphericalUtil.computeDistanceBetween(corners.get(0), mid), SphericalUtil.computeDistanceBetween(mid, corners.get(2)), 0.01);
        // Both halves are equal and together make the full diagonal, so the midpoint sits halfway
        // along it.
        assertEquals(SphericalUtil.computeDistanceBetween(corners.get(0), corners.get(2)),
                2 * SphericalUtil.computeDistanceBetween(corners.get(0), mid), 0.01);
    }

    @Test
    public void areaUnits() {
        // one rai is four ngan, four hundred square wah: 1600 m²
        assertEquals(1, Geo_Mathematics.getSquareMetersToRai(1600), 1e-9);
        assertEquals(4, Geo_Mathematics.getSquareMetersToNgan(1600), 1e-9);
        assertEquals(400, Geo_Mathematics.getSquareMetersToSquareWah(1600), 1e-9);
        // A hectare is 10,000 m², so 10,000 m² comes to about 2.471 acres, 107,639 ft² and 11,960
        // yd².
        assertEquals(1, Geo_Mathematics.getMeter2toHacter(10000), 1e-9);
        assertEquals(2.471, Geo_Mathematics.getMeter2toAcer(10000), 0.001);
        assertEquals(98.84, Geo_Mathematics.getMeter2toGuntha(10000), 0.01);
        assertEquals(107639, Geo_Mathematics.getMeter2toFeet2(10000), 1);
        assertEquals(11960, Geo_Mathematics.getMeter2toYard2(10000), 1);
        assertEquals(15500031, Geo_Mathematics.getSquareMetersToSquareInches(10000), 1);
        // One square mile is about 2,589,988 m².
        assertEquals(1, Geo_Mathematics.getMeter2toMile2(2589988), 1e-6);
        assertEquals(0.01, Geo_Mathematics.getMeter2toKiloMeter2(10000), 1e-12);
    }

    @Test
    public void distanceUnits() {
        // one wah is two metres, four sok, eight keub; a sen is twenty wah; a yot four hundred sen
        assertEquals(1, Geo_Mathematics.getMetersToWah(2), 1e-9);
        assertEquals(4, Geo_Mathematics.getMetersToSok(2), 1e-9);
        assertEquals(8, Geo_Mathematics.getMetersToKeub(2), 1e-9);
        assertEquals(1, Geo_Mathematics.getMetersToSen(40), 1e-9);
        assertEquals(400, Geo_Mathematics.getMetersToSen(16000), 1e-9);
        assertEquals(1, Geo_Mathematics.getMetersToYot(16000), 1e-9);
        // The foot, yard, mile and inch are checked against their metre lengths, to within 1e-4.
        assertEquals(1, Geo_Mathematics.getMetertoFeet(0.3048), 1e-4);
        assertEquals(1, Geo_Mathematics.getMetertoYard(0.9144), 1e-4);
        assertEquals(1, Geo_Mathematics.getMetertoMile(1609.344), 1e-4);
        assertEquals(1, Geo_Mathematics.getMetersToInches(0.0254), 1e-4);
        assertEquals(1, Geo_Mathematics.getMetertoKm(1000), 1e-12);
        assertEquals(1000, Geo_Mathematics.getMetersToMillimeters(1), 1e-12);
        assertEquals(100, Geo_Mathematics.getMetersToCentimeters(1), 1e-12);
    }
}
