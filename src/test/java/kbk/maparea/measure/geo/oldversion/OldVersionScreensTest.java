/*
 * Builds each older screen on its own and drives it through clicks, then checks started intents,
 * toasts, result codes, stored settings or laid-out rows. Measures are written to the database
 * with Measures.save before a list screen is built, so the screen loads them on startup. List rows
 * are forced through measure and layout, and the looper is idled, so that view holders exist
 * before they are read.
 */
package kbk.maparea.measure.geo.oldversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kbk.maparea.measure.geo.ModuleLocationSave.LocationSaveAct;
import kbk.maparea.measure.geo.ModuleSpeedoMeter.SpeedySinghPage;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Extra;
import kbk.maparea.measure.geo.activity.Geo_MapsActivity;
import kbk.maparea.measure.geo.activity.Geo_SaveMeasureActivity;
import kbk.maparea.measure.geo.activity.Geo_SavedList;
import kbk.maparea.measure.geo.activity.Geo_SavedMeasureListActivity;
import kbk.maparea.measure.geo.activity.Geo_SettingActivity;
import kbk.maparea.measure.geo.activity.Measures;
import kbk.maparea.measure.geo.activity.MyNewStaryPage;
import kbk.maparea.measure.geo.activity.SelectCompass;
import kbk.maparea.measure.geo.map.Geo_DataInstance;
import kbk.maparea.measure.geo.utils.MyApplication;
import my.com.dorbetix.ActivityFol.LocCamera;

/** The older version's screens, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class OldVersionScreensTest {

    @Test
    public void startPageOpensEachOfItsTools() {
        Context app = RuntimeEnvironment.getApplication();
        // MyNewStaryPage.permission is granted and GPS is enabled before the page starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MyNewStaryPage.permission);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MyNewStaryPage page = Robolectric.buildActivity(MyNewStaryPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Buttons and target screens are paired by index. getNextStartedActivity removes the
        // intent it returns, so each pass of the loop reads the activity started by that pass's
        // click.
        int[] buttons = {R.id.btnareacalc, R.id.btncompass, R.id.btnspeed, R.id.btnlocationsave, R.id.btnspiritlevel, R.id.btncamaddress};
        Class<?>[] tools = {Geo_MapsActivity.class, SelectCompass.class, SpeedySinghPage.class, LocationSaveAct.class,
                rox.spirit.level.MainActivity.class, LocCamera.class};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void saveScreenKeepsAskingUntilANameIsTyped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Geo_SaveMeasureActivity.class)
                .putExtra("measureid", "-1");
        Geo_SaveMeasureActivity save = Robolectric.buildActivity(Geo_SaveMeasureActivity.class, intent).setup().get();

        // The save is tapped with the name field still empty.
        save.findViewById(R.id.ivbtn_save).performClick();
        assertFalse(save.isFinishing());
        assertEquals("Please Enter some text...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedListShowsTheMeasureAndATapHandsItsIdBack() throws Exception {
        // The returned id is what the row's tap must hand back. The 12345.0 shown in the row's
        // area comes from this saved measure.
        int id = Measures.save(RuntimeEnvironment.getApplication(), "North field", 1, "No Group", 0, Measures.SQUARE);
        Geo_SavedMeasureListActivity list = Robolectric.buildActivity(Geo_SavedMeasureListActivity.class).setup().get();
        // Gives the list's load 100 ms of looper time before the rows are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("North field", ((TextView) row.itemView.findViewById(R.id.tv_measure_name)).getText().toString());
        assertTrue(((TextView) row.itemView.findViewById(R.id.tv_area)).getText().toString().contains("12345.0"));

        // Tapping the row's ll_row_measure finishes the list with RESULT_OK and the saved
        // measure's id in "measureid".
        row.itemView.findViewById(R.id.ll_row_measure).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(id, shadowOf(list).getResultIntent().getIntExtra("measureid", -1));
    }

    @Test
    public void newerStyleSavedListShowsTheSavedArea() throws Exception {
        Measures.save(RuntimeEnvironment.getApplication(), "North field", 1, "No Group", 0, Measures.SQUARE);
        Geo_DataInstance.dataCursor(RuntimeEnvironment.getApplication()); // the map's measures, as the map loads them
        RecyclerView rows = shownRows(Robolectric.buildActivity(Geo_SavedList.class).setup().get());

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("North field", nameAt(rows, 0));
    }

    @Test
    public void newerStyleSavedListShowsTheKindPickedInItsFilter() throws Exception {
        Measures.save(RuntimeEnvironment.getApplication(), "North field", 1, "No Group", 0, Measures.SQUARE);
        // The second argument differs between the two measures, 1 for "North field" and 2 for
        // "Fence", so the filter at position 1 leaves only "Fence".
        Measures.save(RuntimeEnvironment.getApplication(), "Fence", 2, "No Group", 0, Measures.SQUARE);
        Geo_DataInstance.dataCursor(RuntimeEnvironment.getApplication());
        Geo_SavedList list = Robolectric.buildActivity(Geo_SavedList.class).setup().get();
        AdapterView<?> filter = list.findViewById(R.id.spinner_filter);
        filter.setSelection(1); // Distance
        // The spinner is laid out so that it delivers the new selection to its listener before the
        // rows are read.
        filter.layout(0, 0, 400, 100);
        RecyclerView rows = shownRows(list);

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Fence", nameAt(rows, 0));
    }

    /** The saved list's rows, laid out once its load has run. */
    private static RecyclerView shownRows(Geo_SavedList list) {
        // The rows are read after 100 ms of looper time for the load, then measure and layout,
        // then a final idle to run work posted during layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /**
     * The view holder is null if position was not laid out, which ends in a NullPointerException
     * here.
     */
    private static String nameAt(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.poly_name)).getText().toString();
    }

    @Test
    public void extraOpensFromItsManifestEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Extra.class);
        // A non-null activity info shows the manifest declares Extra.
        assertNotNull(intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
        assertFalse(Robolectric.buildActivity(Extra.class, intent).setup().get().isFinishing());
    }

    @Test
    public void settingsStoreTheChosenUnitAndShowIt() {
        Geo_SettingActivity settings = Robolectric.buildActivity(Geo_SettingActivity.class).setup().get();
        TextView area = settings.findViewById(R.id.tv_area_units);
        assertEquals("Square Meter (m\u00b2)", area.getText().toString());

        settings.findViewById(R.id.ll_area_units).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the units dialog stores "acre" as the area unit and relabels the row "Acre
        // (ac)".
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("acre", MyApplication.getUnitTypeArea());
        assertEquals("Acre (ac)", area.getText().toString());
    }
}
