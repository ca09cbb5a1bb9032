/*
 * Robolectric tests of the measure tools: the coordinate list, the tree count, the 2D drawing and
 * the sample image. Each screen takes its measure from a static selectedData field, which must be
 * set before open() launches it with map type, address and area extras. Results are read back from
 * views, RecyclerView rows, the clipboard, toasts and the saved files. Fine location is granted to
 * the app before each test.
 */
package kbk.maparea.measure.geo.newFun;

import static kbk.maparea.measure.geo.newFun.TestSupport.CORNERS;
import static kbk.maparea.measure.geo.newFun.TestSupport.fourPointArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.map.Geo_CommonData;

/** The coordinate list, the tree count, the 2D drawing and the sample image of a measure. */
@RunWith(RobolectricTestRunner.class)
public class CoordinateToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void locationAllowed() {
        // Grants fine location to the app before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(app, screen).putExtra("MAP_TYPE", 1)
                .putExtra("ADDRESS", "Champ de Mars, Paris").putExtra("AREA", "16,300 Square Meter");
        // setup() takes the screen through its lifecycle to resumed, and the idle that follows
        // runs work it posted while starting up.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the list makes it bind its rows; without that,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void twoPointsAreShownAsDegreesUtmAndMgrs() {
        Geo_CommonData line = fourPointArea();
        line.measuretype = 2;
        // A line of two points, one in the northern and one in the southern hemisphere, checked
        // one per row.
        line.points = new ArrayList<>(Arrays.asList(new LatLng(48.8584, 2.2945), new LatLng(-33.8568, 151.2153)));
        CoordinateDataActivity.selectedData = line;
        CoordinateDataActivity screen = open(CoordinateDataActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        assertEquals(2, list.getAdapter().getItemCount());
        // The default format is latitude, then " ,", a line break, and longitude.
        assertEquals("48.8584 ,\n2.2945", row(list, 0));
        screen.findViewById(R.id.utm).performClick();
        // The UTM button reformats every row; the southern point's band letter is H.
        assertEquals("31U 448252.0 5411954.9", row(list, 0));
        assertEquals("56H 334900.57 6252288.77", row(list, 1));
        screen.findViewById(R.id.mgrs).performClick();
        // The MGRS form strips the spaces from zone, square and digits.
        assertEquals("31UDQ4825211954", row(list, 0));

        // The copy button of row 1 puts that row's text, still in MGRS, on the clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("56HLH3490052288", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void treesThatFitAreTheAreaOverTheSpaceOfOneTree() {
        CalculateTreeActivity.selectedData = fourPointArea();
        CalculateTreeActivity screen = open(CalculateTreeActivity.class);
        EditText width = screen.findViewById(R.id.width);

        screen.findViewById(R.id.calculate).performClick();
        // Calculating with an empty width sets an error on the field instead of showing a count.
        assertNotNull(width.getError());

        width.setText("4");
        ((EditText) screen.findViewById(R.id.length)).setText("5");
        screen.findViewById(R.id.calculate).performClick();
        // One tree takes 4 × 5 = 20 m², and the int cast drops any fraction; being over 700 means
        // the fixture's area is above 14,000 m².
        int trees = (int) (SphericalUtil.computeArea(Arrays.asList(CORNERS)) / 20);
        assertTrue(trees > 700);
        assertEquals("About " + trees + " trees fit in this area", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void twoDDrawingLabelsEachSideAndIsSavedAsAnImage() {
        TwoDActivity.selectedData = fourPointArea();
        TwoDActivity screen = open(TwoDActivity.class);
        screen.findViewById(R.id.convert2D).performClick();
        // The drawing is added by a posted task, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.wightBg).getVisibility());
        DrawView drawing = (DrawView) ((android.view.ViewGroup) screen.findViewById(R.id.twoDMap)).getChildAt(0);
        // the four corners and the first again, each with the side that starts there
        assertEquals(5, drawing.xyPoints.size());
        // "##.##" keeps at most two decimals, and " m" follows the number.
        String side = new DecimalFormat("##.##").format(SphericalUtil.computeDistanceBetween(CORNERS[0], CORNERS[1])) + " m";
        assertEquals(side, drawing.xyPoints.get(0).getText());

        screen.findViewById(R.id.downloadMap).performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("Image saved to "));
        // The saved path is whatever follows the toast's "Image saved to " prefix.
        assertTrue(new File(saved.substring("Image saved to ".length())).isFile());
    }

    @Test
    public void sampleImageIsPreviewedThenSaved() {
        SampleImageActivity.selectedData = fourPointArea();
        SampleImageActivity screen = open(SampleImageActivity.class);
        // The address comes from the ADDRESS extra given in open().
        assertEquals("Champ de Mars, Paris", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sampleImage).getVisibility());

        screen.findViewById(R.id.sampleImage).performClick();
        // TestSupport.until waits until the preview panel is visible before its button text is
        // checked.
        TestSupport.until(() -> screen.findViewById(R.id.mainRlTwo).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.gac_40), ((TextView) screen.findViewById(R.id.buttonText)).getText().toString());

        // A second tap on the same view saves the image and closes the screen.
        screen.findViewById(R.id.sampleImage).performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, new File(saved.substring("Image saved to ".length())).isFile());
        assertTrue(screen.isFinishing());
    }
}
