/*
 * Follows the map screen into the screens it launches and back again. It covers saving a tapped
 * area, reopening and editing a saved measure, place search through a local place server and
 * through the geocoder, and the group screen. It also covers each bottom-sheet export and tool, a
 * KMZ round trip, a PDF export, a property record and the drawer entries. Each child screen is
 * built by hand from the intent the map screen started, driven through its views and then passed
 * to MapScreen's back helper. Results are checked in the database helper, in the static lists in
 * Utils and in the intents the map screen starts.
 */
package kbk.maparea.measure.geo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.maps.android.SphericalUtil;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kbk.maparea.measure.geo.BackupFol.KmlImport;
import kbk.maparea.measure.geo.CycleScreensTest;
import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.dbhelper.Geo_AssetsDataBaseHelper;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.model.BrokerData;
import kbk.maparea.measure.geo.newFun.CalculateTreeActivity;
import kbk.maparea.measure.geo.newFun.CoordinateDataActivity;
import kbk.maparea.measure.geo.newFun.ElevationActivity;
import kbk.maparea.measure.geo.newFun.ExportJSONActivity;
import kbk.maparea.measure.geo.newFun.ExportKMLActivity;
import kbk.maparea.measure.geo.newFun.ExportKMZActivity;
import kbk.maparea.measure.geo.newFun.ExportPDFActivity;
import kbk.maparea.measure.geo.newFun.ExportXLSActivity;
import kbk.maparea.measure.geo.newFun.SampleImageActivity;
import kbk.maparea.measure.geo.newFun.TestSupport;
import kbk.maparea.measure.geo.newFun.TwoDActivity;
import kbk.maparea.measure.geo.newFun.WeatherActivity;
import kbk.maparea.measure.geo.retrofit.RetrofitClient;
import kbk.maparea.measure.geo.utils.SpManager;
import kbk.maparea.measure.geo.utils.Utils;
import placeserver.PlaceServer;

/** What the map screen opens, and what it does with what those screens hand back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CycleScreensTest.PlayServicesInstalled.class, instrumentedPackages = "com.google.android.gms.common")
public class MapFlowsTest {
    /**
     * SQUARE's corners are offset from CENTRE: 70.71 m is half the diagonal of a 100 m square (50
     * times the square root of 2), and headings 315, 45, 135 and 225 put the corners at
     * north-west, north-east, south-east and south-west.
     */
    private static final LatLng CENTRE = new LatLng(23.0, 72.0);
    /** The corners of a square of 100 m x 100 m around CENTRE. */
    private static final LatLng[] SQUARE = {SphericalUtil.computeOffset(CENTRE, 70.71, 315),
            SphericalUtil.computeOffset(CENTRE, 70.71, 45), SphericalUtil.computeOffset(CENTRE, 70.71, 135),
            SphericalUtil.computeOffset(CENTRE, 70.71, 225)};
    private static final LatLng LYON = new LatLng(45.764, 4.8357);
    /**
     * One local place server serves the whole class; the first test that needs it starts it, and
     * it is stopped after all tests.
     */
    private static PlaceServer places;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's geocoder: it knows Lyon only. */
    @Implements(Geocoder.class)
    public static class LyonGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address lyon = new Address(Locale.US);
            lyon.setAddressLine(0, "Lyon, France");
            lyon.setLatitude(LYON.latitude);
            lyon.setLongitude(LYON.longitude);
            // Only the exact name Lyon matches; any other name gets an empty list, which the
            // search test treats as an unknown place.
            return name.equals("Lyon") ? Collections.singletonList(lyon) : Collections.emptyList();
        }
    }

    @AfterClass
    public static void stopPlaces() {
        if (places != null) places.stop();
    }

    /** Taps the square on the map, in area mode. */
    private MapScreen squareMeasured() {
        MapScreen screen = new MapScreen();
        screen.look(CENTRE, 18);
        screen.measureArea(SQUARE);
        return screen;
    }

    @Test
    public void aTappedAreaIsSavedUnderItsName() throws Exception {
        MapScreen screen = squareMeasured();
        screen.menu(R.id.action_save);
        // The save menu item is expected to start the save form for result with request code 99,
        // passing measure type 1 for an area.
        IntentForResult save = screen.opened(Geo_SaveMeasure.class, 99);
        assertEquals(1, save.intent.getIntExtra("measuretype", 0));
        // Robolectric does not launch the started activity, so the form is built from the very
        // intent the map screen sent and passed to screen.back afterwards.
        Geo_SaveMeasure form = Robolectric.buildActivity(Geo_SaveMeasure.class, save.intent).setup().get();
        ((EditText) form.findViewById(R.id.ed_measure_name)).setText("North field");
        form.findViewById(R.id.ivbtn_save).performClick();
        screen.back(Geo_SaveMeasure.class, form);

        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        int id = db.getMeasureId("North field");
        assertEquals(1, db.getMeasureType(id));
        assertEquals(8, db.getPolygonlData(id).getCount()); // four corners and the four edges' midpoints
        db.close();
        // back to the plain map, which now draws the saved area
        assertNotNull(((Toolbar) screen.activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_map_search));
        assertEquals(1, Utils.commonList.size());
        // A 100 m by 100 m square is 10000 m², with 50 m² allowed for the offsets and the
        // projection.
        assertEquals(10000, Double.parseDouble(Utils.commonList.get(0).units), 50);
        assertNotNull(Utils.commonList.get(0).polygon);
    }

    @Test
    public void aMeasureChosenInTheSavedListOpensOnTheMap() throws Exception {
        int id = Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        screen.reopen(0);

        assertEquals(id, Utils.selectedData.measureid);
        // Reopening centres on the measure's first stored point, at exactly zoom 17.
        assertEquals(Measures.SQUARE.get(0), screen.map.getCameraPosition().target);
        assertEquals(17, screen.map.getCameraPosition().zoom, 0);
        assertEquals("Area: 12345 m²", screen.shown(R.id.tv_area_display));
        assertNotNull(((Toolbar) screen.activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit));
    }

    @Test
    public void theInfoOfAnOpenedMeasureIsEditedThroughTheSaveScreen() throws Exception {
        int id = Measures.save(app, "North field", 1, "No Group", 0xFF0000FF, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        screen.reopen(0);
        screen.menu(R.id.action_edit);
        // Item 1 of the edit dialog edits the measure's info; the form then opens with the
        // measure's id and current name.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // edit the measure's info
        IntentForResult edit = screen.opened(Geo_SaveMeasure.class, 99);
        assertEquals(id, edit.intent.getIntExtra("measureid", -1));
        Geo_SaveMeasure form = Robolectric.buildActivity(Geo_SaveMeasure.class, edit.intent).setup().get();
        EditText name = form.findViewById(R.id.ed_measure_name);
        assertEquals("North field", name.getText().toString());
        name.setText("South field");
        form.findViewById(R.id.ivbtn_save).performClick();
        screen.back(Geo_SaveMeasure.class, form);

        assertEquals(1, Utils.commonList.size());
        assertEquals("South field", Utils.commonList.get(0).measurename);
        assertEquals(Measures.SQUARE.size(), Utils.commonList.get(0).points.size());
        // After the edit, the list holds the renamed measure with all its points, and no measure
        // is selected any more.
        assertNull(Utils.selectedData);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the snapshot below is drawn for real
    public void aPlaceFoundBySearchIsMarkedAndShown() throws Exception {
        // The server is created once with port 0, and the port it reports replaces the authority
        // of the resource URL, which keeps its scheme and path.
        if (places == null) places = new PlaceServer(0);
        RetrofitClient.BaseUrl = Uri.parse(app.getString(R.string.places_base_url)).buildUpon()
                .encodedAuthority("127.0.0.1:" + places.port()).toString();
        MapScreen screen = new MapScreen();
        screen.menu(R.id.action_map_search);
        IntentForResult search = screen.opened(SearchActivity.class, 690);
        SearchActivity finder = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        ((EditText) finder.findViewById(R.id.search_view)).setText("paris");
        RecyclerView found = finder.findViewById(R.id.search_recycle);
        // Polls up to 100 times at 50 ms, about 5 s in all, running the main looper each time so
        // that search results posted there reach the adapter.
        for (int i = 0; i < 100 && found.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is laid out by hand so that a view holder exists for row 0, whose click picks
        // the first place found.
        found.measure(0, 0);
        found.layout(0, 0, 480, 800);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.back(SearchActivity.class, finder);

        LatLng paris = new LatLng(48.8566, 2.3522);
        assertEquals(paris, screen.map.getCameraPosition().target);
        // the place's marker stands over the point, where the plain map would show its background
        Bitmap[] shot = new Bitmap[1];
        screen.map.snapshot(b -> shot[0] = b);
        MapScreen.wait(0);
        android.graphics.Point p = screen.map.getProjection().toScreenLocation(paris);
        // The pixel at (5, 5) stands for the map's background; the pixel 3 px above the projected
        // point must differ from it, which the marker drawn there makes true.
        int background = shot[0].getPixel(5, 5);
        assertTrue(shot[0].getPixel(p.x, p.y - 3) != background);
    }

    @Test
    @Config(shadows = LyonGeocoder.class)
    public void theSearchIconMovesTheMapToAPlaceTheGeocoderKnows() {
        MapScreen screen = new MapScreen();
        screen.look(CENTRE, 18);
        // Atlantis runs first: the geocoder shadow returns nothing for it, so the camera must stay
        // at CENTRE before Lyon moves it.
        for (String name : new String[]{"Atlantis", "Lyon"}) {
            screen.activity.findViewById(R.id.imgaction_map_search).performClick();
            AutocompleteActivity finder = Robolectric.buildActivity(AutocompleteActivity.class,
                    screen.opened(AutocompleteActivity.class, 1).intent).setup().get();
            // The autocomplete screen's content view holds the text field as child 0 and the
            // result list as child 1.
            ViewGroup views = (ViewGroup) ((ViewGroup) finder.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) views.getChildAt(0)).setText(name);
            ((EditText) views.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView found = (ListView) views.getChildAt(1);
            // Waits until results arrive or the screen finishes; the first result is clicked only
            // when there is one.
            TestSupport.until(() -> finder.isFinishing() || found.getCount() > 0);
            if (found.getCount() > 0) shadowOf(found).performItemClick(0);
            screen.back(AutocompleteActivity.class, finder);
            // an unknown name leaves the map where it was
            assertEquals(name.equals("Lyon") ? LYON : CENTRE, screen.map.getCameraPosition().target);
        }
    }

    @Test
    public void hidingAGroupInTheGroupScreenTakesItsMeasuresOffTheMap() throws Exception {
        // The group exists before the measure is saved under it and before the map screen opens,
        // so the measure starts out drawn with a polygon.
        new Geo_AssetsDataBaseHelper(app).addGroupData("Farm", "" + 0xFF00FF00);
        Measures.save(app, "North field", 1, "Farm", 0xFF0000FF, Measures.SQUARE);
        MapScreen screen = new MapScreen();
        assertNotNull(Utils.commonList.get(0).polygon);
        screen.menu(R.id.action_group);
        IntentForResult groups = screen.opened(GroupActivity.class, 199);
        GroupActivity groupScreen = Robolectric.buildActivity(GroupActivity.class, groups.intent).setup().get();
        // Toggles the visibility of all groups; on return, the map screen is expected to drop the
        // hidden measure's polygon.
        groupScreen.findViewById(R.id.all_visible).performClick();
        groupScreen.onBackPressed();
        screen.back(GroupActivity.class, groupScreen);
        assertNull(Utils.commonList.get(0).polygon);
    }

    @Test
    public void theBottomSheetOpensEachExportAndToolWithTheMeasure() {
        MapScreen screen = squareMeasured();
        View sheet = screen.activity.findViewById(R.id.bsdCall);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        screen.activity.findViewById(R.id.moreOption).performClick();
        String area = screen.shown(R.id.tv_area_display);
        // Each row pairs a bottom-sheet button id with the activity that button must start.
        Object[][] tools = {{R.id.sampleImage, SampleImageActivity.class}, {R.id.exportXLS, ExportXLSActivity.class},
                {R.id.exportPDF, ExportPDFActivity.class}, {R.id.exportKML, ExportKMLActivity.class},
                {R.id.exportKMZ, ExportKMZActivity.class}, {R.id.exportJSON, ExportJSONActivity.class},
                {R.id.cordinateData, CoordinateDataActivity.class}, {R.id.elevation, ElevationActivity.class},
                {R.id.calculateTrees, CalculateTreeActivity.class}, {R.id.image2d, TwoDActivity.class},
                {R.id.weather, WeatherActivity.class}};
        for (Object[] tool : tools) {
            View button = screen.activity.findViewById((Integer) tool[0]);
            assertEquals(View.VISIBLE, ((View) button.getParent()).getVisibility());
            button.performClick();
            Intent opened = shadowOf(screen.activity).getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), opened.getComponent().getClassName());
            // Tools that get an AREA extra must receive exactly the text shown in the area
            // display.
            if (opened.hasExtra("AREA")) assertEquals(area, opened.getStringExtra("AREA"));
        }
        // The PDF export's static selectedData carries the measure: type 1, eight points, the
        // first at SQUARE[0]'s latitude.
        Geo_CommonData handed = ExportPDFActivity.selectedData;
        assertEquals(1, handed.measuretype);
        assertEquals(8, handed.points.size());
        assertEquals(SQUARE[0].latitude, handed.points.get(0).latitude, 1e-5);
        screen.activity.findViewById(R.id.direction).performClick();
        Intent route = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getPackage());
        // The direction button opens the Maps app's navigation URI for the measure's first point,
        // with latitude and longitude joined by a comma.
        assertEquals("google.navigation:q=" + handed.points.get(0).latitude + "," + handed.points.get(0).longitude, route.getDataString());
    }

    @Test
    public void aKmzExportedFromTheBottomSheetIsImportedBackThroughTheDrawer() throws Exception {
        // Marks the app as purchased, so this flow runs for a paying user; the drawer test shows
        // that premium entries send unpaid users to the subscription screen.
        SpManager.initializingSharedPreference(app);
        SpManager.setIsPurchase(true);
        MapScreen screen = squareMeasured();
        screen.activity.findViewById(R.id.exportKMZ).performClick();
        Intent exporting = shadowOf(screen.activity).getNextStartedActivity();
        File kmz = TestSupport.export(Robolectric.buildActivity(ExportKMZActivity.class, exporting).setup().get(), R.id.export);
        TestSupport.listInMediaStore(kmz);

        // The KML drawer entry opens a dialog of import kinds; item 1 is expected to start the
        // importer for result with request code 5497.
        screen.drawer(R.id.layKml);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        shadowOf(kinds).performItemClick(1);
        IntentForResult importing = screen.opened(KmlImport.class, 5497);
        KmlImport importer = Robolectric.buildActivity(KmlImport.class, importing.intent).setup().get();
        // Picks the first file in the list, expected to be the KMZ just added to the media store,
        // and waits for the importer to finish.
        shadowOf((ListView) importer.findViewById(R.id.list)).performItemClick(0);
        TestSupport.until(importer::isFinishing);
        screen.back(KmlImport.class, importer);
        assertEquals(1, Utils.commonList.size());
        ArrayList<LatLng> sent = ExportKMZActivity.selectedData.points, back = Utils.commonList.get(0).points;
        assertEquals(sent.size(), back.size());
        for (int i = 0; i < sent.size(); i++) {
            // Each imported point must lie within 1 mm of the exported one, in the same order.
            assertEquals(0, SphericalUtil.computeDistanceBetween(sent.get(i), back.get(i)), 0.001);
        }
        assertNotNull(Utils.commonList.get(0).polygon);
    }

    @Test
    public void theFirstPdfExportFromTheBottomSheetHoldsTheAreaAndTheMap() throws Exception {
        SpManager.initializingSharedPreference(app);
        SpManager.setIsPurchase(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the task runs as soon as it is started
        MapScreen screen = squareMeasured();
        screen.activity.findViewById(R.id.exportPDF).performClick();
        Intent exporting = shadowOf(screen.activity).getNextStartedActivity();
        File file = TestSupport.export(Robolectric.buildActivity(ExportPDFActivity.class, exporting).setup().get(), R.id.export);
        PdfReader pdf = new PdfReader(file.getAbsolutePath());
        String text = "";
        // PdfReader numbers pages from 1, so the loop runs up to and including the page count.
        for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
            text += new PdfTextExtractor(pdf).getTextFromPage(page);
        }
        // The text of all pages together must contain the AREA string that the map screen passed
        // to the export.
        assertTrue(text, text.contains(exporting.getStringExtra("AREA")));
        // the app's logo and the map's picture
        assertEquals(2, pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());
    }

    @Test
    public void thePropertyRecordOfASavedAreaHoldsItsPointsAndId() throws Exception {
        SpManager.initializingSharedPreference(app);
        SpManager.setIsPurchase(true);
        MapScreen screen = squareMeasured();
        screen.menu(R.id.action_save);
        IntentForResult save = screen.opened(Geo_SaveMeasure.class, 99);
        Geo_SaveMeasure form = Robolectric.buildActivity(Geo_SaveMeasure.class, save.intent).setup().get();
        // The property record is added from the save form before the measure is saved, and it is
        // expected to carry the id of the measure saved last.
        form.findViewById(R.id.addProperty).performClick();
        Intent property = shadowOf(form).getNextStartedActivity();
        AddPropertyActivity record = Robolectric.buildActivity(AddPropertyActivity.class, property).setup().get();
        assertEquals("3.98 Bigha", ((TextView) record.findViewById(R.id.areaBigha)).getText().toString());
        ((EditText) record.findViewById(R.id.name)).setText("Ramesh Patel");
        record.findViewById(R.id.addData).performClick();
        form.findViewById(R.id.ivbtn_save).performClick();
        screen.back(Geo_SaveMeasure.class, form);

        Geo_AssetsDataBaseHelper db = new Geo_AssetsDataBaseHelper(app);
        ArrayList<BrokerData> records = db.getAllProperty();
        assertEquals(1, records.size());
        assertEquals(db.getLastMeasureid(), records.get(0).getPolygonId());
        db.close();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MapScreen screen = new MapScreen();
        // Each row pairs a drawer entry id with the screen it must start, checked while the user
        // has not purchased.
        Object[][] entries = {{R.id.lay2, Geo_TabAct.class}, {R.id.lay8, ViewPropertyActivity.class},
                {R.id.lay3, Geo_Setting.class}, {R.id.b3, PrivacyPage.class},
                // backup and restore are premium: unpaid users get the subscription screen
                {R.id.laybackup, AppSubscriptionActivity.class}, {R.id.layRestore, AppSubscriptionActivity.class}};
        for (Object[] entry : entries) {
            screen.drawer((Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(),
                    shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
        }
        MapScreen.wait(1500); // share ignores taps within 1.5 s of the last one, counted from boot
        screen.drawer(R.id.b1);
        Intent share = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent, whose text is the store link built from the app's
        // package name.
        Intent link = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), link.getStringExtra(Intent.EXTRA_TEXT));
        screen.drawer(R.id.b2);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(screen.activity).getNextStartedActivity().getDataString());

        SpManager.initializingSharedPreference(app);
        SpManager.setIsPurchase(true);
        // Once purchased, backup starts its own screen, and restore is expected to start for
        // result with request code 200.
        screen.drawer(R.id.laybackup);
        assertEquals(kbk.maparea.measure.geo.BackupFol.BackupAct.class.getName(),
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
        screen.drawer(R.id.layRestore);
        screen.opened(kbk.maparea.measure.geo.BackupFol.RestoreAct.class, 200);
    }
}
