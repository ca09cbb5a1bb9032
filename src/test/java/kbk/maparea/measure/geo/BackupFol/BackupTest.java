/*
 * Under Robolectric, a measure is first written through the database helper, then BackupAct's save
 * dialog is driven by clicks. The local test opens the resulting .db file and checks the measure
 * row and its point rows. The blank-name test checks that the dialog stays open. The Drive test
 * goes through the sign-in hub first, then waits for the upload, lists it, reads its bytes back
 * against the local copy and feeds the listing to the restore adapter. Asynchronous results are
 * gathered in lists and polled with TestSupport.until.
 */
package kbk.maparea.measure.geo.BackupFol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.api.services.drive.model.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kbk.maparea.measure.geo.DriveServiceHelper;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.adapter.Ad_RestoreDrive;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.map.Geo_MeasureData;
import kbk.maparea.measure.geo.newFun.TestSupport;

/** Backing the measures up on the device and to Drive, and what a backup holds. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** One saved measure with its points, as the map saves it. */
    private void saveMeasure() throws Exception {
        // The later assertions on measure 7, its name, its group and its eight polygon rows all
        // rest on what this fixture holds.
        Geo_CommonData area = TestSupport.fourPointArea();
        Geo_MeasureData row = new Geo_MeasureData();
        row.setMeasurename(area.measurename);
        row.setMeasuretype(area.measuretype);
        row.setMygroup(area.mygroup);
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        db.updateKMLMeasureData(row, area.measureid);
        db.updateKMLPolygonData(area, area.measureid);
        db.close();
    }

    /** Opens the backup screen, taps a choice and saves under name in the dialog it shows. */
    private BackupAct backUp(int choice, String name) {
        // setup drives the activity through create, start and resume, so its click listeners are
        // in place.
        BackupAct screen = Robolectric.buildActivity(BackupAct.class).setup().get();
        screen.findViewById(choice).performClick();
        // The naming dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etsave)).setText(name);
        dialog.findViewById(R.id.ivok).performClick();
        return screen;
    }

    /**
     * Documents/<app_folder>/Backup/<name>.db, where a local backup is expected to land.
     */
    private static java.io.File localBackup(Application app, String name) {
        return new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                app.getString(R.string.app_folder) + "/Backup/" + name + ".db");
    }

    @Test
    public void localBackupHoldsTheMeasuresAndTheirPoints() throws Exception {
        saveMeasure();
        backUp(R.id.laybackup, "Backup_one");

        java.io.File backup = localBackup(app, "Backup_one");
        assertTrue(backup.isFile());
        // Opened read-only straight from the file, so what is checked is the backup's contents,
        // not the app's own database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT measurename, mygroup FROM measurement WHERE measureid = 7", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("North field", c.getString(0));
            assertEquals("Farm", c.getString(1));
        }
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM polygon WHERE measureid = 7", null)) {
            c.moveToFirst();
            // Eight point rows for measure 7 must survive the copy.
            assertEquals(8, c.getInt(0));
        }
        db.close();
    }

    @Test
    public void emptyNameSavesNothing() {
        BackupAct screen = Robolectric.buildActivity(BackupAct.class).setup().get();
        screen.findViewById(R.id.laybackup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etsave)).setText("  ");
        dialog.findViewById(R.id.ivok).performClick();
        // Rejection keeps the dialog open and puts an error on the field.
        assertTrue(dialog.isShowing());
        assertTrue(((EditText) dialog.findViewById(R.id.etsave)).getError() != null);
    }

    @Test
    public void driveBackupSignsInFirstAndCanBeListedAndReadBack() throws Exception {
        saveMeasure();
        BackupAct screen = backUp(R.id.laydrivebc, "Backup_drive");

        // nobody is signed in: the sign-in screen comes first
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The next assertion relies on building the hub from this intent leaving an account signed
        // in.
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        assertTrue(GoogleSignIn.getLastSignedInAccount(app) != null);
        // Handing the hub's result back lets the screen carry on with the upload.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(hub).getResultIntent());

        java.io.File inDrive = new java.io.File(DriveResourceClient.folder(app), "Backup_drive.db");
        // The upload is asynchronous, so this polls until the file appears.
        TestSupport.until(inDrive::isFile);
        // Listeners fill these lists, and the test polls until they are not empty.
        List<List<File>> listed = new ArrayList<>();
        List<byte[]> read = new ArrayList<>();
        DriveServiceHelper drive = new DriveServiceHelper(app);
        drive.queryFiles().addOnSuccessListener(list -> listed.add(list.getFiles()));
        TestSupport.until(() -> !listed.isEmpty());
        List<File> files = listed.get(0);
        // Exactly one backup is expected in the listing.
        assertEquals(1, files.size());
        assertEquals("Backup_drive.db", files.get(0).getName());
        drive.readFileIn(files.get(0).getId()).addOnSuccessListener(in -> {
            try {
                read.add(in.readAllBytes());
            } catch (java.io.IOException e) {
                // The checked IOException from readAllBytes can't leave the lambda, so it is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        TestSupport.until(() -> !read.isEmpty());
        // Compares against the local file of the same name, so the Drive choice must also leave a
        // local copy with identical bytes.
        assertArrayEquals(FileUtils.readFileToByteArray(localBackup(app, "Backup_drive")), read.get(0));

        // the restore list shows it
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new Ad_RestoreDrive(screen, files, null));
        // The list is not attached to a window, so measuring and laying it out by hand is what
        // makes it create its row views.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The first row's title shows the backup's file name.
        assertEquals("Backup_drive.db", ((TextView) list.getChildAt(0).findViewById(R.id.settitle)).getText().toString());
    }
}
