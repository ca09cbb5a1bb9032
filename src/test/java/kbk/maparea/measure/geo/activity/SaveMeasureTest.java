package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.utils.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class SaveMeasureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The extras the map's save button gives for an area. */
    private Geo_SaveMeasure openForNewArea() {
        Intent intent = new Intent(app, Geo_SaveMeasure.class).putExtra("measureid", "-1")
                .putExtra("polycolor", true).putExtra("measuretype", 1).putExtra("mygroup", "");
        return Robolectric.buildActivity(Geo_SaveMeasure.class, intent).setup().get();
    }

    @Test
    public void anAreaGoesBackWithItsNameGroupAndColour() throws Exception {
        new Geo_AssetsDataBaseHelper(app).addGroupData("Farm", "" + 0xFF00FF00);
        Geo_SaveMeasure activity = openForNewArea();
        ((EditText) activity.findViewById(R.id.ed_measure_name)).setText("North field");

        activity.findViewById(R.id.group_name).performClick();
        ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        shadowOf(groups).performItemClick(0);
        assertEquals("Farm", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());

        // The colour dialog opens on the group's colour; a touch at the wheel's right edge picks red.
        activity.findViewById(R.id.relcolor).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        View wheel = colours.findViewById(R.id.color_picker_view);
        wheel.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 399, 200, 0));
        colours.findViewById(R.id.ivok).performClick();

        activity.findViewById(R.id.ivbtn_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(-1, result.getIntExtra("measureid", 0));
        assertEquals("North field", result.getStringExtra("measurename"));
        assertEquals("Farm", result.getStringExtra("mygroup"));
        assertEquals(0xFFFF0000, result.getIntExtra("polycolor", 0));
    }

    @Test
    public void okOnAnUntouchedColourDialogKeepsTheColour() {
        Geo_SaveMeasure activity = openForNewArea();
        activity.findViewById(R.id.relcolor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivok).performClick();
        activity.findViewById(R.id.ivbtn_save).performClick();
        assertEquals(MyApplication.getColorForMarker(), shadowOf(activity).getResultIntent().getIntExtra("polycolor", 0));
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        Geo_SaveMeasure activity = openForNewArea();
        ((EditText) activity.findViewById(R.id.ed_measure_name)).setText("");
        activity.findViewById(R.id.ivbtn_save).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(app.getString(R.string.enter_some_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPointOfInterestHasNoTagRowAndGoesBackInThePoiColour() {
        Intent intent = new Intent(app, Geo_SaveMeasure.class).putExtra("measureid", "-1")
                .putExtra("polycolor", false).putExtra("measuretype", 3).putExtra("mygroup", "");
        Geo_SaveMeasure activity = Robolectric.buildActivity(Geo_SaveMeasure.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.lineartag).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.addProperty).getVisibility());
        activity.findViewById(R.id.ivbtn_save).performClick();
        assertEquals(MyApplication.getColorForPOI(), shadowOf(activity).getResultIntent().getIntExtra("polycolor", 0));
    }

    @Test
    public void aStoredMeasureOpensWithItsNameAndGoesBackRenamed() throws Exception {
        int id = Measures.save(app, "Old name", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        Intent intent = new Intent(app, Geo_SaveMeasure.class).putExtra("measureid", id)
                .putExtra("measuretype", 1).putExtra("polycolor", true).putExtra("tagname", "")
                .putExtra("tagshow", false).putExtra("mygroup", "No Group");
        Geo_SaveMeasure activity = Robolectric.buildActivity(Geo_SaveMeasure.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.ed_measure_name);
        assertEquals("Old name", name.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.addProperty).getVisibility());

        name.setText("New name");
        activity.findViewById(R.id.ivbtn_save).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(id, result.getIntExtra("measureid", -1));
        assertEquals(0xFF0000FF, result.getIntExtra("polycolor", 0));
        // what the map then does with it
        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        db.updateMeasureInfo(id, result.getStringExtra("measurename"), result.getIntExtra("polycolor", 0),
                result.getStringExtra("tagname"), result.getBooleanExtra("tagshow", false), result.getStringExtra("mygroup"));
        assertEquals("New name", db.getMeasureName(id));
    }

    @Test
    public void unpaidUsersAddOnePhotoThenGetTheSubscriptionScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // as on a device, Pictures lies in the external storage that the FileProvider shares
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Geo_SaveMeasure activity = openForNewArea();
        activity.findViewById(R.id.camera_lay).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, Geo_SaveMeasure.myPaths.size());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.addLay)).getChildCount());

        activity.findViewById(R.id.camera_lay).performClick();
        assertEquals(AppSubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePropertyButtonOfANewAreaOpensThePropertyForm() {
        Geo_SaveMeasure activity = openForNewArea();
        activity.findViewById(R.id.addProperty).performClick();
        assertEquals(AddPropertyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
