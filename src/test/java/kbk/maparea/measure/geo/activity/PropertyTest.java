/*
 * Covers the property record screens: without a purchase the form closes and starts the
 * subscription screen, and with one a record goes from form to list to detail to a PDF export. The
 * form gets its area from points stored as Gson JSON under KEY_LatLngList in the default
 * preferences. The list's adapter and the export's toast only appear after real time passes, so
 * both are polled with short sleeps and main looper idles.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.utils.SpManager;

@RunWith(RobolectricTestRunner.class)
public class PropertyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidUsersGetTheSubscriptionScreenInsteadOfTheForm() {
        // No purchase flag has been set in this test, so the form closes itself at once.
        AddPropertyActivity form = Robolectric.buildActivity(AddPropertyActivity.class).setup().get();
        assertTrue(form.isFinishing());
        assertEquals(AppSubscriptionActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecordIsSavedListedShownAndExportedAsPdf() throws Exception {
        // SpManager is initialised before the purchase flag is set.
        SpManager.initializingSharedPreference(app);
        SpManager.setIsPurchase(true);
        // the area's points, as the map keeps them when it opens the save screen
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("KEY_LatLngList", new Gson().toJson(Measures.SQUARE)).apply();

        // The form also expects a "Polygon" extra, here empty.
        Intent intent = new Intent(app, AddPropertyActivity.class).putExtra("Polygon", "");
        AddPropertyActivity form = Robolectric.buildActivity(AddPropertyActivity.class, intent).setup().get();
        // 4.54 Bigha is the stored square's area of some 12,300 m², rounded for display.
        assertEquals("4.54 Bigha", ((TextView) form.findViewById(R.id.areaBigha)).getText().toString());
        type(form, R.id.name, "Ramesh Patel");
        type(form, R.id.mobileNumber, "9876543210");
        type(form, R.id.price, "10,00,000");
        // The per-bigha price uses the unrounded area: 1,000,000 / 4.54 would give 220264.3, while
        // 220392.942 means about 4.5373 bigha.
        assertEquals("220392.942 / Bigha", withoutGrouping(form, R.id.priceBigha));
        form.findViewById(R.id.addData).performClick();
        // Saving the record closes the form.
        assertTrue(form.isFinishing());

        ViewPropertyActivity list = Robolectric.buildActivity(ViewPropertyActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Polls for up to 100 rounds of 20 ms, about 2 s, until the adapter is set.
        for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The click listener is on the row's mainRl view, not on the row itself.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainRl).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PropertyActivity.class.getName(), open.getComponent().getClassName());
        // The tap passes the record through the static brokerData as well as starting
        // PropertyActivity.
        assertEquals("Ramesh Patel", PropertyActivity.brokerData.getName());

        // The detail screen is built only after location permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class, open).setup().get();
        assertEquals("220392.942 / Bigha", withoutGrouping(property, R.id.bighaPrice));
        // the export ignores taps within 1.5 s of the last one, counted from the device's boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        property.findViewById(R.id.export).performClick();
        String path = null;
        // Polls for up to 250 rounds of 20 ms, about 5 s; the toast's text is taken as the saved
        // file's path.
        for (int i = 0; i < 250 && path == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            path = ShadowToast.getTextOfLatestToast();
        }
        // If no toast appeared, path is still null and new File(null) throws a
        // NullPointerException.
        assertTrue(path, new File(path).isFile());
        // Only page 1 of the exported PDF is read back.
        String text = new PdfTextExtractor(new PdfReader(path)).getTextFromPage(1);
        assertTrue(text, text.contains("Ramesh Patel"));
        assertTrue(text, text.contains("9876543210"));
    }

    /** The digit grouping of en-IN differs between locale data sets. */
    private static String withoutGrouping(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().replace(",", "");
    }

    /**
     * Sets the text directly; no keys are typed.
     */
    private static void type(AddPropertyActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
