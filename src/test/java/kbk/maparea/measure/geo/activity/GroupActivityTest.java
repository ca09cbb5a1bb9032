/*
 * Exercises the group screen from start to finish. Groups are added through its add dialog and a
 * duplicate name is refused. A group is then renamed and recoloured through the edit dialog and
 * the colour wheel, and finally deleted. The database helper is read afterwards to check that a
 * measure saved under the group follows the rename, the new colour and the deletion, and the
 * screen is expected to return RESULT_OK on back.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void typeGroup(GroupActivity activity, String name) {
        activity.findViewById(R.id.add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_group_name)).setText(name);
        dialog.findViewById(R.id.ivok).performClick();
    }

    /**
     * The list has no parent layout in this test, so it is measured and laid out by hand;
     * otherwise no view holders exist and the lookup returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void groupsAreCreatedRenamedRecolouredAndDeleted() throws Exception {
        // A measure in group Farm; its id is used below to read its group and colour back.
        int measure = Measures.save(app, "North field", 1, "Farm", 0xFF00FF00, Measures.SQUARE);
        GroupActivity activity = Robolectric.buildActivity(GroupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.group_list);

        typeGroup(activity, "Farm");
        typeGroup(activity, "Orchard");
        assertEquals(2, list.getAdapter().getItemCount());
        // A second Farm is refused: the latest dialog keeps an error on its name field, and the
        // count stays at 2.
        typeGroup(activity, "Farm");
        assertEquals("Name Exist", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_group_name)).getError().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // newest first: row 1 is Farm. Rename it and pick red on the colour wheel.
        View farm = row(list, 1);
        assertEquals("Farm", ((TextView) farm.findViewById(R.id.name)).getText().toString());
        farm.findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_group_name)).setText("Meadow");
        edit.findViewById(R.id.myView).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        View wheel = colours.findViewById(R.id.color_picker_view);
        // The wheel is laid out at 400 by 400 so touch coordinates fall inside it; (399, 200) is
        // its right edge at half height, which the test expects to give a red hue.
        wheel.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 399, 200, 0));
        // The colour dialog is confirmed before the edit dialog, whose OK then saves the new name
        // and colour together.
        colours.findViewById(R.id.ivok).performClick();
        edit.findViewById(R.id.ivok).performClick();

        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        assertEquals("Meadow", db.getMeasureMygroup(measure));
        int colour = db.getMeasureColor(measure); // red at the starting colour's lightness
        assertTrue(Color.red(colour) > 0 && Color.green(colour) == 0 && Color.blue(colour) == 0);
        assertEquals("Meadow", ((TextView) row(list, 1).findViewById(R.id.name)).getText().toString());

        row(list, 1).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting the group moves its measures to No Group, and only Orchard remains, read from
        // column 1 of the first row.
        assertEquals("No Group", db.getMeasureMygroup(measure));
        Cursor groups = db.getAllGroup();
        assertTrue(groups.moveToFirst());
        assertEquals("Orchard", groups.getString(1));

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
