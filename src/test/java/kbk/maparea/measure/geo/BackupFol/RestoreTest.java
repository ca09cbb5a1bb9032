/*
 * Drives the app the way a user would, through the MapScreen driver: back up from the map's
 * drawer, delete a measure, restore from a file on the device or from Drive, and check the
 * database and the rebuilt saved list. Robolectric does not launch the activities these screens
 * start. Each helper therefore takes the next intent from the shadow, builds that activity by
 * hand, and feeds any result back with receiveResult. The config makes Play services look
 * installed, which the map and the sign-in hub need. Before each test the user is marked as paid,
 * because backup and restore are locked otherwise.
 */
package kbk.maparea.measure.geo.BackupFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.Geo_Map;
import kbk.maparea.measure.geo.activity.MapScreen;
import kbk.maparea.measure.geo.activity.Measures;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.newFun.TestSupport;
import kbk.maparea.measure.geo.utils.SpManager;

/** Backing up from the map's drawer, deleting, restoring, and finding the measures again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CycleScreensTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class RestoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void paid() {
        // backup and restore are premium
        SpManager.initializingSharedPreference(app);
        // initializingSharedPreference must run first: SpManager's static preferences stay null
        // until it does. The flag is committed synchronously, so the screens built afterwards see
        // it.
        SpManager.setIsPurchase(true);
    }

    /** The drawer's backup entry, then "save on the device" (and to Drive) under name. */
    private static void backUp(MapScreen screen, int choice, String name) {
        screen.drawer(R.id.laybackup);
        // The drawer entry only starts BackupAct, so its intent is taken from the shadow and the
        // activity is built from it.
        Intent open = shadowOf(screen.activity).getNextStartedActivity();
        BackupAct backup = Robolectric.buildActivity(BackupAct.class, open).setup().get();
        // choice picks the destination: R.id.laybackup saves on the device and R.id.laydrivebc
        // saves to Drive. The name typed in the dialog later shows up as the file "name.db".
        backup.findViewById(choice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etsave)).setText(name);
        dialog.findViewById(R.id.ivok).performClick();
    }

    /** Taps the measure on the map, then the toolbar's delete, and confirms. */
    private static void delete(MapScreen screen, LatLng inside) {
        // The map is centred on the point at zoom 17 first, so the tap lands inside the measure's
        // outline.
        screen.look(inside, 17);
        screen.tap(inside);
        screen.menu(R.id.action_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the deletion time to finish before a test reads the database.
        MapScreen.wait(300);
    }

    /** The drawer's restore entry; the picker that choice opens is handed back by pick. */
    private static RestoreAct restore(MapScreen screen, int choice) {
        screen.drawer(R.id.layRestore);
        // The drawer is expected to start RestoreAct for a result with request code 200. Its
        // intent is reused so that the restore screen gets the same extras.
        IntentForResult open = screen.opened(RestoreAct.class, 200);
        RestoreAct restore = Robolectric.buildActivity(RestoreAct.class, open.intent).setup().get();
        restore.findViewById(choice).performClick();
        return restore;
    }

    /** After a restore the map starts itself anew; the saved list of the new one. */
    private static RecyclerView savedListAfter(MapScreen screen, RestoreAct restore) {
        // Handing RestoreAct's result back makes the map finish and start Geo_Map again. The list
        // is therefore read from a new MapScreen, not from the old one.
        screen.back(RestoreAct.class, restore);
        assertTrue(screen.activity.isFinishing());
        assertEquals(Geo_Map.class.getName(), shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
        return MapScreen.rows(new MapScreen().savedList());
    }

    private static String nameAt(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.poly_name)).getText().toString();
    }

    @Test
    public void aDeletedMeasureComesBackFromALocalBackup() throws Exception {
        Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        backUp(screen, R.id.laybackup, "Backup_one");
        delete(screen, new LatLng(23.0005, 72.0005));
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        // getMeasureId returns -1 when no measure has the name, which shows the deletion reached
        // the database.
        assertEquals(-1, db.getMeasureId("North field"));
        db.close();

        RestoreAct restore = restore(screen, R.id.layrestore);
        // The restore screen's local option starts RestoreFromLocal for a result. The picker is
        // built from that intent so it lists the backup folder.
        IntentForResult pick = shadowOf(restore).getNextStartedActivityForResult();
        RestoreFromLocal picker = Robolectric.buildActivity(RestoreFromLocal.class, pick.intent).setup().get();
        ListView files = picker.findViewById(R.id.list);
        assertEquals("Backup_one.db", ((TextView) files.getAdapter().getView(0, null, files).findViewById(R.id.settitle)).getText().toString());
        shadowOf(files).performItemClick(0);
        // Passes the picker's result code and intent to the restore screen, as the system would
        // do.
        shadowOf(restore).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // nothing was left to keep, so the backup replaced the measures without asking
        assertTrue(restore.isFinishing());

        RecyclerView rows = savedListAfter(screen, restore);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("North field", nameAt(rows, 0));
    }

    @Test
    public void replacingTwoClashesOfOneNameReplacesEachMeasureOfItsOwnKind() throws Exception {
        // Same name, different types: an area (1) and a distance (2). The ids are kept to check
        // each row afterwards.
        int field = Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        int fence = Measures.save(app, "North field", 2, "No Group", 0xFF00FF00, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        backUp(screen, R.id.laybackup, "Backup_both");

        RestoreAct restore = restore(screen, R.id.layrestore);
        IntentForResult pick = shadowOf(restore).getNextStartedActivityForResult();
        RestoreFromLocal picker = Robolectric.buildActivity(RestoreFromLocal.class, pick.intent).setup().get();
        shadowOf((ListView) picker.findViewById(R.id.list)).performItemClick(0);
        shadowOf(restore).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Merge keeps the current measures. Each measure that clashes with the backup then brings
        // up its own dialog, so ivok is tapped once for each of the two clashes.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivmerge).performClick();
        // the area and the distance both clash with the backup: replace each
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
        assertTrue(restore.isFinishing());

        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        // Each id still has its own type. Replacing the area must not overwrite the distance of
        // the same name, and the reverse.
        assertEquals(1, db.getMeasureType(field));
        assertEquals(2, db.getMeasureType(fence));
        db.close();
    }

    @Test
    public void aBackupThatCannotBeOpenedLeavesTheMeasures() throws Exception {
        Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        // The backup path points at a file that does not exist. The restore must leave
        // measuredata.db as it was.
        UtilsBackup.restore(app, new File(app.getCacheDir(), "Backup_gone.db").getPath(), "measuredata.db");
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        assertEquals("North field", db.getMeasureName(db.getMeasureId("North field")));
        db.close();
    }

    @Test
    public void aDriveBackupIsMergedWithTheMeasuresSavedSince() throws Exception {
        Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        // signing in from the drawer
        screen.drawer(R.id.laylog);
        // Sign-in is expected to start SignInHubActivity with request code 105. Going back from
        // the hub completes it, and the drawer entry then reads "log out".
        IntentForResult signIn = screen.opened(SignInHubActivity.class, 105);
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        screen.back(SignInHubActivity.class, hub);
        assertEquals(app.getString(R.string.log_out), ((TextView) screen.drawerView(R.id.setlog)).getText().toString());

        backUp(screen, R.id.laydrivebc, "Backup_drive");
        // The Drive upload does not finish at once. The test waits until Backup_drive.db appears
        // in the folder that DriveResourceClient.folder reports.
        TestSupport.until(new File(DriveResourceClient.folder(app), "Backup_drive.db")::isFile);
        delete(screen, new LatLng(23.0005, 72.0005));
        // Fence is saved after the backup, so it exists only locally and must survive the merge.
        Measures.save(app, "Fence", 2, "No Group", 0xFF00FF00, Measures.SQUARE);

        RestoreAct restore = restore(screen, R.id.laydriverc);
        IntentForResult pick = shadowOf(restore).getNextStartedActivityForResult();
        RestoredFromDrive picker = Robolectric.buildActivity(RestoredFromDrive.class, pick.intent).setup().get();
        RecyclerView files = picker.findViewById(R.id.recyclerview);
        // The Drive file list fills asynchronously, so the test waits for its single entry.
        TestSupport.until(() -> files.getAdapter().getItemCount() == 1);
        files.measure(0, 0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is measured and laid out at 1080 x 1920 before the row is tapped.
        files.layout(0, 0, 1080, 1920);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.laymain).performClick();
        // The picker finishes once the chosen backup is fetched, and only then are its result code
        // and intent ready.
        TestSupport.until(picker::isFinishing);
        shadowOf(restore).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Fence is kept: merge
        ShadowDialog.getLatestDialog().findViewById(R.id.ivmerge).performClick();
        assertTrue(restore.isFinishing());

        // After the merge the restored North field comes first and the newer Fence second.
        RecyclerView rows = savedListAfter(screen, restore);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("North field", nameAt(rows, 0));
        assertEquals("Fence", nameAt(rows, 1));
    }
}
