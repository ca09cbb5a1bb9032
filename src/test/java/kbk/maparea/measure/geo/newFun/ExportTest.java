/*
 * Exports one four-corner measure to each format and reads it back with that format's library:
 * KML, KMZ, JSON and GeoJSON, XLS and PDF. Each test puts the measure in the screen's static
 * selectedData field, opens the screen with area and map-type extras, and uses TestSupport.export
 * to click an export button and get back the written file. The purchase flag is set before each
 * test so exports go ahead; the last test clears it and expects the subscription offer instead of
 * a file.
 */
package kbk.maparea.measure.geo.newFun;

import static kbk.maparea.measure.geo.newFun.TestSupport.export;
import static kbk.maparea.measure.geo.newFun.TestSupport.fourPointArea;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipFile;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.activity.AppSubscriptionActivity;
import kbk.maparea.measure.geo.kml.KmlFileReader;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.SpManager;

/** Exports of a four-corner area to each format, read back; and the purchase gate in front of them. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built again for each test instance, so no test sees another test's measure.
     */
    private final Geo_CommonData area = fourPointArea();

    @Before
    public void paid() {
        SpManager.initializingSharedPreference(app);
        // Stored as paid before every test; unpaidExport clears it again for itself.
        SpManager.setIsPurchase(true);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // AREA is the preformatted text that the XLS and PDF checks expect to find verbatim.
        Intent intent = new Intent(app, screen).putExtra("AREA", "8,000 Square Meter").putExtra("MAP_TYPE", 1);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // past the screens' 1.5 s guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private void assertSameMeasure(Geo_CommonData back) {
        assertEquals(area.measurename, back.measurename);
        // After the round trip the reader must report measure type 1.
        assertEquals(1, back.measuretype);
        assertEquals(area.measureid, back.measureid);
        assertEquals(area.color, back.color);
        // Compares the point lists element by element, so order and exact coordinates must survive
        // the export.
        assertEquals(area.points, back.points);
    }

    private static KmlFileReader read(String kml) {
        KmlFileReader reader = new KmlFileReader();
        reader.read(kml);
        // Every KML read must yield exactly one measurement.
        assertEquals(1, reader.getMeasurementModels().size());
        return reader;
    }

    @Test
    public void kmlHoldsTheAreaWithItsPoints() throws Exception {
        ExportKMLActivity.selectedData = area;
        File kml = export(open(ExportKMLActivity.class), R.id.export);
        // The file is written inside a folder named "Export KML".
        assertEquals("Export KML", kml.getParentFile().getName());
        assertSameMeasure(read(FileUtils.readFileToString(kml, StandardCharsets.UTF_8)).getMeasurementModels().get(0));
    }

    @Test
    public void kmzIsAZipOfTheKml() throws Exception {
        ExportKMZActivity.selectedData = area;
        File kmz = export(open(ExportKMZActivity.class), R.id.export);
        try (ZipFile zip = new ZipFile(kmz)) {
            // The archive holds exactly one entry, the KML, which is read as UTF-8.
            assertEquals(1, zip.size());
            String kml = new String(zip.getInputStream(zip.entries().nextElement()).readAllBytes(), StandardCharsets.UTF_8);
            assertSameMeasure(read(kml).getMeasurementModels().get(0));
        }
    }

    @Test
    public void jsonAndGeoJsonHoldThePointsLongitudeFirst() throws Exception {
        ExportJSONActivity.selectedData = area;
        ExportJSONActivity screen = open(ExportJSONActivity.class);
        File json = export(screen, R.id.exportJSON);
        // Waits out the double-tap guard again before the second button is clicked on the same
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        File geojson = export(screen, R.id.exportGeoJSON);
        assertTrue(json.getName().endsWith(".json"));
        assertTrue(geojson.getName().endsWith(".geojson"));

        JSONObject feature = new JSONObject(FileUtils.readFileToString(json, StandardCharsets.UTF_8))
                .getJSONArray("features").getJSONObject(0);
        assertEquals("Polygon", feature.getJSONObject("geometry").getString("type"));
        // The polygon's first ring holds one position per stored point, with none added.
        JSONArray ring = feature.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0);
        assertEquals(area.points.size(), ring.length());
        for (int i = 0; i < ring.length(); i++) {
            LatLng p = area.points.get(i);
            // Each position is written longitude first, then latitude, and must match exactly.
            assertEquals(p.longitude, ring.getJSONArray(i).getDouble(0), 0);
            assertEquals(p.latitude, ring.getJSONArray(i).getDouble(1), 0);
        }
        // Trimmed before comparing, so the test ignores padding around the name.
        assertEquals("North field", feature.getJSONObject("properties").getString("Name").trim());
        // The two files are only required to have the same length, not the same content.
        assertEquals(FileUtils.readFileToString(json, StandardCharsets.UTF_8).length(),
                FileUtils.readFileToString(geojson, StandardCharsets.UTF_8).length());
    }

    @Test
    public void xlsHasAHeaderRowAndTheMeasuresRow() throws Exception {
        ExportXLSActivity.selectedData = area;
        File xls = export(open(ExportXLSActivity.class), R.id.export);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = book.getSheet("MapData");
            // Row 0 is the header row, running from "Name" in column 0 to "All MGRS Coordinate" in
            // column 9.
            assertEquals("Name", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("All MGRS Coordinate", sheet.getRow(0).getCell(9).getStringCellValue());
            Row row = sheet.getRow(1);
            assertEquals("North field", row.getCell(0).getStringCellValue());
            assertEquals("Farm", row.getCell(1).getStringCellValue());
            assertEquals("8,000 Square Meter", row.getCell(3).getStringCellValue());
            // The first point is written with six decimals and a comma between latitude and
            // longitude.
            assertEquals("48.858000,2.294000", row.getCell(5).getStringCellValue());
            String all = row.getCell(7).getStringCellValue();
            // All points go into one cell, joined by " | ", one piece per point.
            assertEquals(area.points.size(), all.split(" \\| ").length);
            assertTrue(all.startsWith("48.858000,2.294000 | "));
            assertTrue(row.getCell(9).getStringCellValue().startsWith("31U"));
        }
    }

    @Test
    public void pdfHoldsTheMeasuresDataAndCoordinates() throws Exception {
        // Only this export grants fine location before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ExportPDFActivity.selectedData = area;
        File pdf = export(open(ExportPDFActivity.class), R.id.export);
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        reader.close();
        // The whole extracted text is used as the failure message, so a failing run shows what the
        // PDF actually held.
        assertTrue(text.toString(), text.toString().contains("General Information"));
        assertTrue(text.toString().contains("North field"));
        assertTrue(text.toString().contains("8,000 Square Meter"));
        assertTrue(text.toString().contains("48.858000,2.294000"));
    }

    @Test
    public void unpaidExportOffersTheSubscriptionInsteadOfAFile() {
        // Overrides the paid flag set in @Before.
        SpManager.setIsPurchase(false);
        ExportKMLActivity.selectedData = area;
        ExportKMLActivity screen = open(ExportKMLActivity.class);
        screen.findViewById(R.id.export).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionExportDialog);
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOCUMENTS), app.getString(R.string.app_folder) + "/Export KML");
        // The export folder is either missing or empty, so no file was written.
        assertFalse(folder.exists() && folder.list().length > 0);

        ((OptionExportDialog) ShadowDialog.getLatestDialog()).binding.premium.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // Choosing premium opens the subscription screen and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
