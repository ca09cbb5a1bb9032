/*
 * Drives the settings screen through its list dialogs, colour wheel and language picker, checks
 * what MyApplication and LanguageSp then return, and finally opens the map to see each choice take
 * effect there. The first test relies on its own earlier steps: the stored units, colour and
 * language are read back only when the map is built at its end, so the steps must stay in this
 * order. The class runs with the CycleScreensTest.PlayServicesInstalled shadow and with
 * com.google.android.gms.common instrumented.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.LanguageSp;
import kbk.maparea.measure.geo.utils.MyApplication;

/** Settings: each choice is stored, and the map screen opened afterwards shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CycleScreensTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class MapSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Works only on an androidx AlertDialog that shows a list; index is the row position, and the
     * shadow's click fires the dialog's item listener as a tap would.
     */
    private static void pick(Dialog dialog, int index) {
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        shadowOf(list).performItemClick(index);
    }

    /** A touch at the right edge of the colour wheel picks red (at the lightness it had), then OK. */
    private static void pickRed(Dialog colours) {
        View wheel = colours.findViewById(R.id.color_picker_view);
        // Unlaid out, the wheel has zero size; at 400 x 400 the point (399, 200) lies on the
        // centre's horizontal line, at the right edge.
        wheel.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 399, 200, 0));
        // The ivok button confirms the dialog and stores the colour.
        colours.findViewById(R.id.ivok).performClick();
    }

    @Test
    public void unitsColourAndLanguageAreStoredAndTheMapShowsThem() {
        Geo_Setting settings = Robolectric.buildActivity(Geo_Setting.class).setup().get();
        settings.findViewById(R.id.ll_area_units).performClick();
        // Row 11 of the area unit dialog is the hectare entry.
        pick(ShadowDialog.getLatestDialog(), 11);
        assertEquals("hectare", MyApplication.getUnitTypeArea());
        assertEquals("Hectare (ha)", ((TextView) settings.findViewById(R.id.tv_area_units)).getText().toString());

        settings.findViewById(R.id.ll_distance_units).performClick();
        // Row 12 of the distance unit dialog is the kilometre entry.
        pick(ShadowDialog.getLatestDialog(), 12);
        assertEquals("kilometer", MyApplication.getUnittypeDistance());
        assertEquals("Kilo Meter (km)", ((TextView) settings.findViewById(R.id.tv_distance_units)).getText().toString());

        settings.findViewById(R.id.ll_color).performClick();
        pickRed(ShadowDialog.getLatestDialog());
        int red = MyApplication.getColorForMarker();
        // Only the hue is fixed, so red must exceed 200 with green and blue at zero; the hex value
        // is the failure message.
        assertTrue(Integer.toHexString(red), Color.red(red) > 200 && Color.green(red) == 0 && Color.blue(red) == 0);
        // The label shows RGB as six lowercase hex digits with alpha masked off, so 0xFFFF0000
        // gives "#ff0000".
        assertEquals(String.format("#%06x", red & 0xFFFFFF), ((TextView) settings.findViewById(R.id.tv_mcolor)).getText().toString());

        settings.findViewById(R.id.ll_language).performClick();
        // The started screen is only recorded, not run, so the test builds LanguageActivity itself
        // from that intent.
        Intent languages = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), languages.getComponent().getClassName());
        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, languages).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycleView);
        int french = -1;
        java.util.ArrayList<kbk.maparea.measure.geo.model.Language> shown = new LanguageSp(app).getLanguageListTwo();
        // If no entry has code "fr", french stays -1 and the row lookup below fails.
        for (int i = 0; i < shown.size(); i++) if (shown.get(i).getCode().equals("fr")) french = i;
        list.scrollToPosition(french);
        // Scrolling alone binds nothing; measuring and laying out at 320 x 470 creates the view
        // holder for that position.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        list.findViewHolderForAdapterPosition(french).itemView.performClick();
        assertEquals("fr", new LanguageSp(app).getLanguage());
        // Choosing a language stores "fr" and then starts Home.
        assertEquals(Home.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // the map, opened now, measures in hectares and kilometres, draws in red, in French
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled and a fix at MapMeasureTest.HOME is simulated before the map
        // is built.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(MapMeasureTest.HOME.latitude);
        fix.setLongitude(MapMeasureTest.HOME.longitude);
        shadowOf(locations).simulateLocation(fix);
        Geo_Map map = MapMeasureTest.open();
        // The map built now reads the stored language into its resources' locale.
        assertEquals("fr", map.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MapMeasureTest.startTool(map, R.id.lay2, R.id.btn_manually);
        MapMeasureTest.tapSquare(map);
        String area = MapMeasureTest.text(map, R.id.tv_area_display);
        assertTrue(area, area.endsWith(" ha"));
        // The tapped square is expected to come to about 1 ha, within 0.02.
        assertEquals(1.0, MapMeasureTest.number(area), 0.02);
        // The label joins the localised distance_units string with the stored unit's name.
        assertEquals(app.getString(R.string.distance_units) + " : Kilometer", MapMeasureTest.text(map, R.id.tv_area_distance));
        assertEquals(red, map.mArea.polygon.getStrokeColor());
    }

    @Test
    public void okWithoutAPickKeepsTheMarkerColour() {
        // Confirming with no touch on the wheel must leave the earlier marker colour unchanged.
        Geo_Setting settings = Robolectric.buildActivity(Geo_Setting.class).setup().get();
        int before = MyApplication.getColorForMarker();
        settings.findViewById(R.id.ll_color).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
        assertEquals(before, MyApplication.getColorForMarker());
    }
}
