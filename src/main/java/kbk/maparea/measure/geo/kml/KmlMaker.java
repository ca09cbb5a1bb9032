/*
 * Builds a complete KML document as a string for one measurement. makeKML writes a header that
 * opens kml and Document, appends one placemark chosen by the Shape (polygon, point marker or
 * line), then closes both elements with the footer. The three placemark builders share a layout:
 * an escaped name, an ExtendedData block whose optional entries are switched on by the seven-slot
 * dataArr, color, tagname and tagshow entries that are always written, a style, the description
 * and the geometry. Coordinates come from the measurement's points as longitude,latitude,0 rows. A
 * static initializer creates an instance, so INSTANCE is set once the class loads.
 */
package kbk.maparea.measure.geo.kml;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kbk.maparea.measure.geo.map.Geo_CommonData;

public final class KmlMaker {

    /**
     * Holds the most recently constructed maker; the constructor assigns it, so every new KmlMaker
     * replaces the one made by the static initializer.
     */
    public static KmlMaker INSTANCE;
    /**
     * Ends each header, footer and coordinate row; the hand-written tags in the builders use a
     * literal "\n" of the same value.
     */
    public final String LINE_SEPARATOR = "\n";
    /**
     * Stroke width written into every LineStyle, for both line and polygon placemarks.
     */
    int LINE_SIZE = 5;

    /**
     * Escapes text for use inside an XML element. A null value stays null.
     */
    private static String escapeXml(String s) {
        // TextUtils.htmlEncode turns characters such as <, >, & and quotes into entities, so "A&B"
        // becomes "A&amp;B". Passing null through lets the builders detect a missing tag name.
        return s == null ? null : TextUtils.htmlEncode(s);
    }
    /**
     * Gives one "longitude,latitude,0" row per point, in list order, each ending with
     * LINE_SEPARATOR. For points (lat 10.5, lon 20.25) and (lat 11, lon 21) the result is
     * "20.25,10.5,0\n21.0,11.0,0\n".
     */
    private final String createCoordinatesString(Geo_CommonData measure) {
        ArrayList<LatLng> points = measure.points;
        // An empty list yields "", so the enclosing coordinates element is written with nothing
        // inside.
        if (points.isEmpty()) {
            return "";
        }

        // Each pass copies the text built so far into a new StringBuilder and adds one row, so the
        // string grows by exactly one point per iteration.
        String coordinatesString = "";
        for (LatLng p : points) {
            StringBuilder sb = new StringBuilder();
            sb.append(coordinatesString);
            // Longitude goes first because KML coordinate tuples are ordered longitude, latitude,
            // altitude; the altitude is fixed at 0.
            sb.append(p.longitude);
            sb.append(",");
            sb.append(p.latitude);
            sb.append(",0");
            sb.append(this.LINE_SEPARATOR);
            coordinatesString = sb.toString();
        }
        return coordinatesString;

    }

    /**
     * Closes Document and kml in the reverse order generateHeader opened them; makeKML appends it
     * after the single placemark.
     */
    private final String generateFooter() {
        StringBuilder sb = new StringBuilder();
        sb.append("</Document>");
        sb.append(this.LINE_SEPARATOR);
        sb.append("</kml>");
        sb.append(this.LINE_SEPARATOR);
        return sb.toString();
    }

    /**
     * Writes the XML declaration, then opens kml in the KML 2.2 namespace and opens Document; both
     * stay open until generateFooter.
     */
    private final String generateHeader()  {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append(this.LINE_SEPARATOR);
        sb.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\">");
        sb.append(this.LINE_SEPARATOR);
        sb.append("<Document>");
        sb.append(this.LINE_SEPARATOR);
        return sb.toString();
    }
    /**
     * Builds a LineString placemark. dataArr must have at least seven entries because slots 0 to 6
     * are read; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private String generateLine(String name, String description, Geo_CommonData measure, String iconUrl, String lineColor, boolean[] dataArr) {
        String tagName;
        StringBuilder stringBuilder;

        // A null tag name stays null through escapeXml and is then replaced by "", so the tagname
        // value is written empty rather than as "null".
        tagName = escapeXml(measure.tagname);
        if (tagName == null || TextUtils.isEmpty(tagName)) {
            tagName = "";
        }
        stringBuilder = new StringBuilder();

        stringBuilder.append("<Placemark>\n");
        stringBuilder.append("   <name>");
        // The name is escaped; the description is inserted as-is, so it must already be valid XML text.
        stringBuilder.append(escapeXml(name));
        stringBuilder.append("</name>\n");
        stringBuilder.append("   <ExtendedData>\n");

        // Slot mapping shared by all three builders: 0 measureid, 1 measuretype, 2 maptype, 3
        // unittype, 4 units, 5 perimeter, 6 zoomlevel. A false slot leaves its Data element out
        // entirely.
        if (dataArr[0]) {
            stringBuilder.append("       <Data name=\"measureid\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.measureid);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[1]) {
            stringBuilder.append("       <Data name=\"measuretype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.measuretype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        if (dataArr[2]) {
            stringBuilder.append("       <Data name=\"maptype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.maptype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        if (dataArr[3]) {
            stringBuilder.append("       <Data name=\"unittype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.unittype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[4]) {
            stringBuilder.append("       <Data name=\"units\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.units);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }


        if (dataArr[5]) {
            stringBuilder.append("       <Data name=\"perimeter\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.perimeter);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[6]) {
            stringBuilder.append("       <Data name=\"zoomlevel\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.zoomlevel);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        // color, tagname and tagshow are written whatever dataArr holds. The color goes in as a
        // decimal number, so a color int of 0xFFFF0000 appears as -65536.
        stringBuilder.append("       <Data name=\"color\">\n");
        stringBuilder.append("           <value>");
        stringBuilder.append(measure.color);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");
        stringBuilder.append("       <Data name=\"tagname\">\n");
        stringBuilder.append("           <value>");
        stringBuilder.append(tagName);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");
        stringBuilder.append("       <Data name=\"tagshow\">\n");
        stringBuilder.append("           <value>");
        // The flag is stored as 1 or 0, not as true or false.
        stringBuilder.append(measure.tagshow ? 1 : 0);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");
        stringBuilder.append("   </ExtendedData>\n");
        stringBuilder.append("   <Style>\n");
        stringBuilder.append("       <LineStyle>\n");

        stringBuilder.append("           <color>");
        // Without a color the line falls back to ffffffff, which is opaque white in KML's aabbggrr
        // order; makeKML's LINE case supplies the color from KmlColorUtils.colorToStringKML.
        if(lineColor == null){
            stringBuilder.append("ffffffff");
        } else{
            stringBuilder.append(lineColor);
        }
        stringBuilder.append("</color>\n");

        stringBuilder.append("           <width>");
        stringBuilder.append(LINE_SIZE);
        stringBuilder.append("</width>\n");

        stringBuilder.append("       </LineStyle>\n");
        stringBuilder.append("   </Style>\n");

        // Here the description follows the Style block; generatePoi writes it before ExtendedData
        // instead.
        stringBuilder.append("   <description>");
        stringBuilder.append(description);
        stringBuilder.append("</description>\n");
        stringBuilder.append("   <LineString>\n");
        // The rows come from createCoordinatesString, so a line with no points leaves this element
        // empty.
        stringBuilder.append("       <coordinates>\n");
        stringBuilder.append(createCoordinatesString(measure));
        stringBuilder.append("       </coordinates>\n");
        stringBuilder.append("    </LineString>\n");
        stringBuilder.append("</Placemark>\n");
        return stringBuilder.toString();
    }
    /**
     * Builds a Point placemark, preceded by an icon Style when iconUrl is given. dataArr slots 0
     * to 6 are read as in generateLine, with the same length requirement.
     */
    private String generatePoi(String name, String description, Geo_CommonData measure, String iconUrl, String colorHex, boolean[] dataArr) {
        String hrefLine;
        // Same null-to-empty handling of the tag name as in generateLine.
        String tagName = escapeXml(measure.tagname);
        if (tagName == null || TextUtils.isEmpty(tagName)) {
            tagName = "";
        }

        StringBuilder stringBuilderStyle = new StringBuilder();
        // The Style id is colorHex, and the styleUrl written further down points to "#" plus the
        // same text. Both depend on iconUrl being non-null, so either both appear or neither does.
        if (iconUrl != null) {
            stringBuilderStyle.append("<Style id=\"");
            stringBuilderStyle.append(colorHex);
            stringBuilderStyle.append("\">");
            stringBuilderStyle.append("   <IconStyle> \n");
            stringBuilderStyle.append("       <Icon> \n");
            hrefLine = "           <href>";

            // iconUrl goes in unescaped, so it must not contain characters that break XML, such as
            // a bare &.
            stringBuilderStyle.append(hrefLine + iconUrl + "</href> \n");
            stringBuilderStyle.append("       </Icon> \n");
            stringBuilderStyle.append("   </IconStyle> \n");
            stringBuilderStyle.append("</Style>\n");
        }

        // The Style comes first in the returned string, so it lands inside Document just ahead of
        // the Placemark once makeKML wraps it.
        String styleContent = stringBuilderStyle.toString();
        StringBuilder stringBuilderPoi = new StringBuilder();
        stringBuilderPoi.append(styleContent);
        stringBuilderPoi.append("<Placemark> \n");
        stringBuilderPoi.append("   <name>");
        stringBuilderPoi.append(escapeXml(name));
        stringBuilderPoi.append("</name> \n");
        stringBuilderPoi.append("   <description>");
        stringBuilderPoi.append(description);
        stringBuilderPoi.append("</description>\n");
        stringBuilderPoi.append("   <ExtendedData>\n");

        // Same slot mapping as generateLine; only the position of this block relative to
        // description differs.
        if (dataArr[0]) {
            stringBuilderPoi.append("       <Data name=\"measureid\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.measureid);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }
        if (dataArr[1]) {
            stringBuilderPoi.append("       <Data name=\"measuretype\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.measuretype);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }

        if (dataArr[2]) {
            stringBuilderPoi.append("       <Data name=\"maptype\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.maptype);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }

        if (dataArr[3]) {
            stringBuilderPoi.append("       <Data name=\"unittype\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.unittype);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }
        if (dataArr[4]) {
            stringBuilderPoi.append("       <Data name=\"units\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.units);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }


        if (dataArr[5]) {
            stringBuilderPoi.append("       <Data name=\"perimeter\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.perimeter);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }
        if (dataArr[6]) {
            stringBuilderPoi.append("       <Data name=\"zoomlevel\">\n");
            stringBuilderPoi.append("           <value>");
            stringBuilderPoi.append(measure.zoomlevel);
            stringBuilderPoi.append("</value>\n");
            stringBuilderPoi.append("       </Data>\n");
        }

        stringBuilderPoi.append("       <Data name=\"color\">\n");
        stringBuilderPoi.append("           <value>");
        stringBuilderPoi.append(measure.color);
        stringBuilderPoi.append("</value>\n");
        stringBuilderPoi.append("       </Data>\n");

        stringBuilderPoi.append("       <Data name=\"tagname\">\n");
        stringBuilderPoi.append("           <value>");
        stringBuilderPoi.append(tagName);
        stringBuilderPoi.append("</value>\n");
        stringBuilderPoi.append("       </Data>\n");

        stringBuilderPoi.append("       <Data name=\"tagshow\">\n");
        stringBuilderPoi.append("           <value>");
        stringBuilderPoi.append(measure.tagshow ? 1 : 0);
        stringBuilderPoi.append("</value>\n");
        stringBuilderPoi.append("       </Data>\n");
        stringBuilderPoi.append("   </ExtendedData>\n");
        // Written under the same condition as the Style above, so the reference resolves within
        // the same document.
        if (iconUrl != null) {
            stringBuilderPoi.append("<styleUrl>#" + colorHex + "</styleUrl> \n");
        }
        stringBuilderPoi.append("   <Point>\n");
        stringBuilderPoi.append("       <coordinates>\n");
        // Only the first point is written, longitude first as KML orders it. An empty points list
        // throws IndexOutOfBoundsException.
        stringBuilderPoi.append(measure.points.get(0).longitude);
        stringBuilderPoi.append(",");
        stringBuilderPoi.append(measure.points.get(0).latitude);
        stringBuilderPoi.append(",0");
        stringBuilderPoi.append(this.LINE_SEPARATOR);
        stringBuilderPoi.append("       </coordinates>\n");
        stringBuilderPoi.append("   </Point> \n");
        stringBuilderPoi.append("</Placemark>");
        return stringBuilderPoi.toString();
    }
    static {
        // Runs once when the class is initialized. The object itself is discarded; only the
        // constructor's assignment to INSTANCE is kept.
        new KmlMaker();
    }
    /**
     * Builds a Polygon placemark with an outer ring only. The stroke and fill colors both come
     * from measure.color through two different KmlColorUtils conversions, while the ExtendedData
     * color entry keeps the raw number.
     */
    private String generatePolygon(String name, String description, Geo_CommonData measure,  boolean[] dataArr) {
        int color = measure.color;
        String strokeColor = KmlColorUtils.colorToStringWithoutHash(color);
        String fillColor = KmlColorUtils.colorToStringWithAlphaKML(color);
        // Same null-to-empty handling of the tag name as the other builders.
        String tagName = escapeXml(measure.tagname);
        if (tagName == null || TextUtils.isEmpty(tagName)) {
            tagName = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<Placemark>\n");
        stringBuilder.append("   <name>");
        stringBuilder.append(escapeXml(name));
        stringBuilder.append("</name>\n");
        stringBuilder.append("   <ExtendedData>\n");

        // Same seven-slot mapping as generateLine.
        if (dataArr[0]) {
            stringBuilder.append("       <Data name=\"measureid\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.measureid);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[1]) {
            stringBuilder.append("       <Data name=\"measuretype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.measuretype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        if (dataArr[2]) {
            stringBuilder.append("       <Data name=\"maptype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.maptype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        if (dataArr[3]) {
            stringBuilder.append("       <Data name=\"unittype\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.unittype);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[4]) {
            stringBuilder.append("       <Data name=\"units\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.units);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        if (dataArr[5]) {
            stringBuilder.append("       <Data name=\"perimeter\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.perimeter);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }
        if (dataArr[6]) {
            stringBuilder.append("       <Data name=\"zoomlevel\">\n");
            stringBuilder.append("           <value>");
            stringBuilder.append(measure.zoomlevel);
            stringBuilder.append("</value>\n");
            stringBuilder.append("       </Data>\n");
        }

        stringBuilder.append("       <Data name=\"color\">\n");
        stringBuilder.append("           <value>");
        stringBuilder.append(measure.color);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");

        stringBuilder.append("       <Data name=\"tagname\">\n");
        stringBuilder.append("           <value>");
        stringBuilder.append(tagName);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");

        stringBuilder.append("       <Data name=\"tagshow\">\n");
        stringBuilder.append("           <value>");
        stringBuilder.append(measure.tagshow ? 1 : 0);
        stringBuilder.append("</value>\n");
        stringBuilder.append("       </Data>\n");
        stringBuilder.append("   </ExtendedData>\n");
        // Unlike the line builder, the style here carries both a LineStyle for the border and a
        // PolyStyle for the interior.
        stringBuilder.append("   <Style>\n");
        stringBuilder.append("       <LineStyle>\n");
        stringBuilder.append("           <color>" + strokeColor + "</color>\n");

        stringBuilder.append("           <width>");
        stringBuilder.append(LINE_SIZE);
        stringBuilder.append("</width>\n");

        stringBuilder.append("       </LineStyle>\n");
        // outline and fill are both 1, so the polygon is drawn with its border and with its
        // interior filled in fillColor.
        stringBuilder.append("       <PolyStyle>\n");
        stringBuilder.append("           <outline>1</outline>\n");
        stringBuilder.append("           <fill>1</fill>\n");

        stringBuilder.append("           <color>" + fillColor + "</color>\n");

        stringBuilder.append("       </PolyStyle>\n");
        stringBuilder.append("   </Style>\n");
        stringBuilder.append("   <description>");
        stringBuilder.append(description);
        stringBuilder.append("</description>\n");
        stringBuilder.append("   <Polygon>\n");
        stringBuilder.append("      <outerBoundaryIs>\n");
        stringBuilder.append("        <LinearRing>\n");
        // The ring rows are the stored points in stored order, taken from createCoordinatesString.
        stringBuilder.append("          <coordinates>\n");
        stringBuilder.append(createCoordinatesString(measure));
        stringBuilder.append("          </coordinates>\n");
        stringBuilder.append("        </LinearRing>\n");
        stringBuilder.append("      </outerBoundaryIs>\n");
        stringBuilder.append("    </Polygon>\n");
        stringBuilder.append("</Placemark>\n");
        return stringBuilder.toString();
    }

    /**
     * Every construction overwrites the static INSTANCE, so it refers to the last maker built.
     */
    public KmlMaker() {
        INSTANCE = this;
    }

    /**
     * Returns the header, one placemark and the footer. dataArr is passed to the chosen builder
     * and needs seven slots, and each builder receives "" as the description. A null shape throws
     * NullPointerException at the switch; a Shape value without a case here adds no placemark,
     * leaving an empty Document.
     */
    public String makeKML(Geo_CommonData measure, Shape shape, boolean[] dataArr) {
        StringBuilder kml = new StringBuilder(generateHeader());
        ArrayList<LatLng> points = measure.points;
        switch (shape) {
            case POLYGON:
                kml.append(generatePolygon(measure.measurename, "", measure, dataArr));
                break;
            case POINT:
                int color = measure.color;
                // The icon address is a fixed prefix followed by the color text, and the same
                // color text becomes the Style id, so point placemarks of one color share one id
                // and one icon. Because iconUrl is never null here, the Style block is always
                // written.
                String iconUrl = ("https://map-marker.example/" + KmlColorUtils.colorToStringNoAlpha(color));
                kml.append(generatePoi(measure.measurename, "", measure, iconUrl, KmlColorUtils.colorToStringNoAlpha(color), dataArr));
                break;
            case LINE:
                // The line color from colorToStringKML goes to generateLine's lineColor parameter,
                // which writes it into LineStyle.
                kml.append(generateLine(measure.measurename, "", measure, measure.measureid + "", KmlColorUtils.colorToStringKML(measure.color),  dataArr));
                break;

        }

        // Appended whatever the shape, so the output always closes Document and kml.
        kml.append(generateFooter());
        return kml.toString();
    }
}
