/*
 * Checks KML import in two ways under Robolectric: end to end, by putting a KML file in Downloads,
 * picking it on the KmlImport screen and reading the rows it writes to measuredata.db; and
 * directly, by parsing strings with KmlFileReader, including KML that KmlMaker exported.
 * TWO_PLACEMARKS is the fixture for both paths, so its measure id, names and coordinates appear
 * again in the assertions.
 */
package kbk.maparea.measure.geo.BackupFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import kbk.maparea.measure.geo.R;
import kbk.maparea.measure.geo.kml.KmlFileReader;
import kbk.maparea.measure.geo.kml.KmlMaker;
import kbk.maparea.measure.geo.kml.Shape;
import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.newFun.TestSupport;

/** Importing the placemarks of a KML file as measures, and the KML reading rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class KmlImportTest {
    /**
     * Coordinates are longitude,latitude[,altitude], so the first corner is latitude 50.0,
     * longitude 10.0. The polygon's ring is not closed and has four corners. The second placemark
     * gives two values with no altitude. Its line colour is in KML's aabbggrr order: ff alpha, 00
     * blue, 00 green, ff red, which is opaque red.
     */
    private static final String TWO_PLACEMARKS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
            + "<Placemark><name>Orchard</name><ExtendedData>\n"
            + "  <Data name=\"measureid\"><value>101</value></Data>\n"
            + "  <Data name=\"unittype\"><value>Acre</value></Data></ExtendedData>\n"
            + "  <Polygon><outerBoundaryIs><LinearRing><coordinates>\n"
            + "    10.0,50.0,0 10.002,50.0,0 10.002,50.001,0 10.0,50.001,0\n"
            + "  </coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n"
            + "<Placemark><name>Fence</name><Style><LineStyle><color>ff0000ff</color></LineStyle></Style>\n"
            + "  <LineString><coordinates>10.0,50.0 10.001,50.0005</coordinates></LineString></Placemark>\n"
            + "</Document></kml>\n";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every check on KmlFileReader goes through this helper, which returns one model per placemark
     * in document order.
     */
    private static ArrayList<Geo_CommonData> read(String kml) {
        KmlFileReader reader = new KmlFileReader();
        reader.read(kml);
        return reader.getMeasurementModels();
    }

    /** Writes fields.kml (TWO_PLACEMARKS) to Downloads, where the media store lists it for the import. */
    public static void fieldsKmlInDownloads() throws Exception {
        File kml = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fields.kml");
        FileUtils.writeStringToFile(kml, TWO_PLACEMARKS, StandardCharsets.UTF_8);
        TestSupport.listInMediaStore(kml);
    }

    @Test
    public void pickedKmlFileIsListedAndItsPlacemarksBecomeMeasures() throws Exception {
        // The screen's list is asserted to hold exactly this one file, so the file must be written
        // before the activity is built.
        fieldsKmlInDownloads();
        Intent intent = new Intent(app, KmlImport.class).putExtra(KmlImport.FILE_TYPE, KmlImport.FILE_KML);
        // setup() takes the activity through create, start and resume, so the list is filled
        // before it is read.
        KmlImport screen = Robolectric.buildActivity(KmlImport.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.settitle);
        assertEquals("fields.kml", title.getText().toString());

        // Tapping the row imports the file, and the screen then finishes. The wait lets the import
        // end before the database is opened.
        shadowOf(list).performItemClick(0);
        TestSupport.until(screen::isFinishing);

        // The flags value 0 is SQLiteDatabase.OPEN_READWRITE.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("measuredata.db").getPath(), null, 0);
        try (Cursor c = db.rawQuery("SELECT measurename, measuretype, unittype FROM measurement WHERE measureid = 101", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Orchard", c.getString(0));
            assertEquals(1, c.getInt(1));
            assertEquals("Acre", c.getString(2));
        }
        try (Cursor c = db.rawQuery("SELECT measuretype FROM measurement WHERE measurename = 'Fence'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
        }
        // The position-2 row is the third coordinate, 10.002,50.001, stored with latitude first. A
        // delta of 0 needs the parsed doubles to be exact, and the check relies on rows coming
        // back in file order.
        try (Cursor c = db.rawQuery("SELECT latitude, longitude FROM polygon WHERE measureid = 101", null)) {
            assertEquals(4, c.getCount());
            c.moveToPosition(2);
            assertEquals(50.001, c.getDouble(0), 0);
            assertEquals(10.002, c.getDouble(1), 0);
        }
        db.close();
    }

    @Test
    public void placemarkGeometryGivesTheMeasureTypeAndLineColourIsReadAsAbgr() {
        ArrayList<Geo_CommonData> measures = read(TWO_PLACEMARKS);
        assertEquals(2, measures.size());
        assertEquals(101, measures.get(0).measureid);
        assertTrue(measures.get(0).isPolygon);
        assertEquals(new LatLng(50.0, 10.0), measures.get(0).points.get(0));
        assertEquals(2, measures.get(1).measuretype);
        assertEquals("Fence", measures.get(1).measurename);
        // ff0000ff read as aabbggrr gives red; read as aarrggbb it would give blue.
        assertEquals(Color.RED, measures.get(1).color);
        assertEquals(Arrays.asList(new LatLng(50.0, 10.0), new LatLng(50.0005, 10.001)), measures.get(1).points);
    }

    @Test
    public void exportedPointReadsBackAtItsPlace() {
        // The area fixture becomes a point of interest (type 3) with one coordinate, exported as
        // Shape.POINT.
        Geo_CommonData poi = TestSupport.fourPointArea();
        poi.measuretype = 3;
        poi.points = new ArrayList<>(Arrays.asList(new LatLng(48.8584, 2.2945)));
        ArrayList<Geo_CommonData> back = read(KmlMaker.INSTANCE.makeKML(poi, Shape.POINT, new boolean[7]));
        assertEquals(3, back.get(0).measuretype);
        assertEquals(poi.points, back.get(0).points);
    }

    @Test
    public void exportedNameAndTagWithAnAmpersandReadBackWhole() {
        Geo_CommonData area = TestSupport.fourPointArea();
        // & is reserved in XML. The check is that both fields come back intact after export and
        // reading, not cut at the &.
        area.measurename = "Fish & Chips";
        area.tagname = "Lot 4 & 5";
        ArrayList<Geo_CommonData> back = read(KmlMaker.INSTANCE.makeKML(area, Shape.POLYGON, new boolean[7]));
        assertEquals("Fish & Chips", back.get(0).measurename);
        assertEquals("Lot 4 & 5", back.get(0).tagname);
    }

    @Test
    public void prefixedKmlIsReadOnTheSecondTryAndBrokenKmlGivesNothing() {
        // The gx prefix is never declared, so a namespace-aware parse rejects the document; the
        // placemark's Point is still expected to be returned. Point coordinates 7.5,45.25 become
        // latitude 45.25, longitude 7.5.
        String prefixed = "<kml xmlns='http://www.opengis.net/kml/2.2'><Document><Placemark><name>Track</name>"
                + "<gx:Track/><Point><coordinates>7.5,45.25,0</coordinates></Point></Placemark></Document></kml>";
        ArrayList<Geo_CommonData> measures = read(prefixed);
        assertEquals(1, measures.size());
        assertEquals(new LatLng(45.25, 7.5), measures.get(0).points.get(0));

        // A truncated document gives an empty list rather than an exception.
        assertTrue(read("<kml><Document><Placemark>").isEmpty());
    }
}
