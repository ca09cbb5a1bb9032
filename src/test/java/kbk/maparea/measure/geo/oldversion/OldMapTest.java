/*
 * Drives the older map screen with the location and storage permissions granted and a GPS fix set
 * before the activity starts. Four taps on the map fragment draw an area. Its expected size is
 * computed from the map's own projection of the tapped screen points, so it matches whatever
 * camera position the map chose. Each hand-off (save, property list, KML import, saved list,
 * rename) is started for a result, built as its own activity, and its result is passed back by
 * hand with receiveResult, since separately built activities are not linked. The steps share one
 * map activity and one database, so order matters: list positions depend on the earlier import,
 * and the id read after saving is the one checked after the rename.
 */
package kbk.maparea.measure.geo.oldversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.BackupFol.KmlImport;
import kbk.maparea.measure.geo.BackupFol.KmlImportTest;
import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_MapsActivity;
import kbk.maparea.measure.geo.activity.Geo_SaveMeasureActivity;
import kbk.maparea.measure.geo.activity.Geo_Tab_Activity;
import kbk.maparea.measure.geo.activity.ViewPropertyActivity;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.newFun.TestSupport;

/** The older map screen: an area tapped on the map is saved and reopened from the saved list; its drawer also opens the property list and imports a KML file into that list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CycleScreensTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class OldMapTest {

    /**
     * Advances the main looper's clock by millis, running every task that falls due within that
     * span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a DOWN and, 50 ms later on the event clock, an UP at the same point straight to the
     * view.
     */
    private static void tap(View view, Point p) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle(400); // the tap is confirmed once no second tap follows
    }

    @Test
    public void aFourPointAreaIsSavedThroughTheSaveScreenAndReopensFromTheSavedList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built, so the map screen's checks for
        // them succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0);
        here.setLongitude(72.0);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Gives the enabled GPS provider a fix at 23, 72 for the map screen to find.
        shadowOf(locations).simulateLocation(here);

        Geo_MapsActivity map = Robolectric.buildActivity(Geo_MapsActivity.class).setup().get();
        idle(100);
        assertFalse(map.isFinishing());
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the getMapAsync lambda store the map, since a lambda can only
        // capture effectively final locals. It is filled once the looper is idled.
        GoogleMap[] google = new GoogleMap[1];
        fragment.getMapAsync(m -> google[0] = m);
        idle(100);

        map.findViewById(R.id.lay2).performClick();
        // In the dialog opened by lay2, btn_manually is chosen; after that, taps on the map add
        // corners, as the area check below confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_manually).performClick();
        List<LatLng> corners = new ArrayList<>();
        // The four points form a 400 by 400 pixel square on screen. Each is converted to a LatLng
        // right after its tap.
        for (Point p : new Point[]{new Point(300, 600), new Point(700, 600), new Point(700, 1000), new Point(300, 1000)}) {
            tap(fragment.getView(), p);
            corners.add(google[0].getProjection().fromScreenLocation(p));
        }
        double area = SphericalUtil.computeArea(corners);
        TextView value = map.findViewById(R.id.tv_area_display);
        // DecimalFormat("##.##") keeps at most two decimals, e.g. 1234.567 shows as "1234.57" and
        // 1234.5 as "1234.5".
        assertEquals("Area: " + new DecimalFormat("##.##").format(area) + " m\u00b2", value.getText().toString());

        Toolbar toolbar = map.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        Intent toSave = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(Geo_SaveMeasureActivity.class.getName(), toSave.getComponent().getClassName());
        Geo_SaveMeasureActivity save = Robolectric.buildActivity(Geo_SaveMeasureActivity.class, toSave).setup().get();
        ((EditText) save.findViewById(R.id.ed_measure_name)).setText("North field");
        save.findViewById(R.id.ivbtn_save).performClick();
        // Hands the save screen's result code and data back to the map, standing in for the return
        // the framework would deliver.
        shadowOf(map).receiveResult(toSave, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        idle(200);

        // The cursor's column 0 is read as the id reused after the rename, column 5 as the area
        // text, matched within 0.01 of the computed area, and column 6 as the unit name.
        Cursor saved = new Geo_AssetsDataBaseHelper(map).getMeasureData(1, "North field");
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        int id = saved.getInt(0);
        assertEquals(area, Double.parseDouble(saved.getString(5)), 0.01);
        assertEquals("square meter", saved.getString(6));

        // the drawer opens the property list, and imports a KML file's placemarks as measures
        ViewGroup menu = (ViewGroup) ((ViewGroup) map.findViewById(R.id.vLeftDrawer)).getChildAt(0);
        // lay8 starts the property list with a plain start rather than for a result.
        menu.findViewById(R.id.lay8).performClick();
        assertEquals(ViewPropertyActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        KmlImportTest.fieldsKmlInDownloads();
        menu.findViewById(R.id.layKml).performClick();
        // Item 0 of the drawer dialog's list is the KML choice, as the FILE_TYPE extra checked
        // below shows.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(0);
        Intent toImport = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(KmlImport.FILE_KML, toImport.getStringExtra(KmlImport.FILE_TYPE));
        KmlImport importer = Robolectric.buildActivity(KmlImport.class, toImport).setup().get();
        shadowOf((ListView) importer.findViewById(R.id.list)).performItemClick(0);
        // The importer is driven until it finishes itself; its result is then returned with no
        // data intent.
        TestSupport.until(importer::isFinishing);
        shadowOf(map).receiveResult(toImport, shadowOf(importer).getResultCode(), null);

        // the drawer's saved list shows both on the area page, and a tap reopens the drawn one on the map
        menu.findViewById(R.id.lay2).performClick();
        Intent toList = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(Geo_Tab_Activity.class.getName(), toList.getComponent().getClassName());
        // The saved list is built from the intent the map started for a result.
        Geo_Tab_Activity tabs = Robolectric.buildActivity(Geo_Tab_Activity.class, toList).setup().get();
        tabs.findViewById(R.id.btnarea).performClick();
        idle(0);
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        RecyclerView rows = pager.getChildAt(1).findViewById(R.id.recyclerview);
        // The RecyclerView is measured and laid out so it creates view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        idle(0);
        // The imported "Orchard" sits at position 0 and the drawn "North field" at position 1 of
        // the area page.
        assertEquals("Orchard", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poly_name)).getText().toString());
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        assertEquals("North field", ((TextView) row.itemView.findViewById(R.id.poly_name)).getText().toString());
        row.itemView.performClick();
        // The area text is cleared so that the check below can only pass if reopening the measure
        // redrew it.
        value.setText("");
        shadowOf(map).receiveResult(toList, shadowOf(tabs).getResultCode(), shadowOf(tabs).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        assertEquals("Area: " + new DecimalFormat("##.##").format(area) + " m\u00b2", value.getText().toString());

        // the reopened measure's information is edited through the save screen under its own id
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        // Item 1 of the edit dialog leads to the save screen, opened with the reopened measure's
        // data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent toRename = shadowOf(map).getNextStartedActivityForResult().intent;
        Geo_SaveMeasureActivity rename = Robolectric.buildActivity(Geo_SaveMeasureActivity.class, toRename).setup().get();
        EditText name = rename.findViewById(R.id.ed_measure_name);
        assertEquals("North field", name.getText().toString());
        name.setText("South field");
        rename.findViewById(R.id.ivbtn_save).performClick();
        shadowOf(map).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        idle(200);
        // Reading the name by the id saved earlier shows that the same row was updated rather than
        // a new one added.
        assertEquals("South field", new Geo_AssetsDataBaseHelper(map).getMeasureName(id));
    }
}
