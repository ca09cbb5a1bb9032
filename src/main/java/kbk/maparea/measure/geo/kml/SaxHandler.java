/*
 * Builds a DataSet of Placemarks from a KML document streamed through a SAX parser. startElement
 * raises flags for the element being entered and starts a new Placemark at each Placemark element.
 * characters reads those flags to route text into the current Placemark's fields. endElement
 * clears the flags, parses collected coordinate text into points and, on a closing Placemark,
 * hands the current Placemark to the DataSet. The enclosing geometry element sets measureType,
 * which is copied onto the Placemark when coordinate text arrives inside it.
 */
package kbk.maparea.measure.geo.kml;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SaxHandler extends DefaultHandler {


	/**
	 * Set in startElement and cleared in endElement for the element each one names; characters
	 * uses them to decide where text goes.
	 */
	private boolean isInCoordinatesTag = false;
	private boolean isInDescriptionTag = false;
	private boolean isInGeometryCollectionTag = false;
	private boolean isInKmlTag = false;
	private boolean isInLineStringTag = false;
	private boolean isInLinearRingTag = false;
	private boolean isInNameTag = false;
	private boolean isInLineStyleTag = false;
	private boolean isInLineStyleColorTag = false;
	private boolean isInPointTag = false;

	/**
	 * Check if inside measure level to extract id, type
	 */
	private boolean isInMeasureId = false;
	private boolean isInMeasureType = false;
	private boolean isInMapType = false;
	private boolean isInUnitsType = false;
	private boolean isInUnits = false;
	private boolean isInPerimeter = false;
	private boolean isInZoomLevel = false;
	private boolean isInColor = false;
	private boolean isInTagName = false;
	private boolean isInTagShow = false;

	/**
	 * True inside a value element. It is combined with one Data key flag to select which Placemark
	 * field receives the text.
	 */
	private boolean isInValue = false;

	private boolean isInplacemarkTag = false;

	private DataSet mDataSet = new DataSet();

	/**
	 * Collects coordinate text, which a parser may deliver across several characters calls. It is
	 * recreated at each coordinates start.
	 */
	private StringBuffer mBuffer;

	/**
	 * Shared text buffer for name, description and value text, cleared when one of those elements
	 * starts.
	 */
	private StringBuilder mText = new StringBuilder();

	/**
	 * Type code of the geometry currently open: "2" for LineString, "1" for LinearRing, "3" for
	 * Point, and null outside any of them.
	 */
	private String measureType;

	/**
	 * Values of a Data element's first attribute that startElement recognizes.
	 */
	public static final String KEY_TAGNAME = "tagname";
	public static final String KEY_TAGSHOW = "tagshow";
	public static final String KEY_MEASURE_TYPE = "measuretype";
	public static final String KEY_MEASURE_ID = "measureid";
	public static final String KEY_COLOR = "color";
	public static final String KEY_MAP_TYPE = "maptype";
	public static final String KEY_UNIT_TYPE = "unittype";
	public static final String KEY_UNITS = "units";
	public static final String KEY_PERIMETER = "perimeter";
	public static final String KEY_ZOOM_LEVEL = "zoomlevel";

	/**
	 * Parse coordinates from KML file
	 */
	private ArrayList<LatLng> parseCoordinates(String coordinates) {
		// Expects trimmed text made of whitespace-separated lon,lat[,alt] tuples, the KML order.
		// For example, "10.5,52.1,0 11,52.3" gives LatLng(52.1, 10.5) and LatLng(52.3, 11.0). A
		// token without a comma throws ArrayIndexOutOfBoundsException.
		ArrayList<LatLng> tmpList = new ArrayList<LatLng>();
		ArrayList<String> tempList = new ArrayList<String>(
				Arrays.asList(coordinates.split("\\s+")));

		double lon, lat;
		for (int i = 0; i < tempList.size(); i++) {
			// Index 1 is latitude and index 0 longitude, swapped into LatLng's (lat, lon) order;
			// any third value is ignored.
			lat = Double.parseDouble(tempList.get(i).split(",")[1].trim());
			lon = Double.parseDouble(tempList.get(i).split(",")[0].trim());
			tmpList.add(new LatLng(lat, lon));
		}
		return tmpList;
	}

	/**
	 * Coordinate text accumulates across calls in mBuffer, and name, description and tag name text
	 * in mText. The other fields keep the text of the most recent call. Branch order matters: a name
	 * tag wins over every other flag.
	 */
	public void characters(char[] ch, int start, int length)
	{
		if (isInNameTag) {
			// Text can arrive before any Placemark element, such as a document-level name. A
			// Placemark is created to hold it and is replaced when the next Placemark starts.
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mText.append(ch, start, length);
			// The title is reset from the whole accumulated text on each call, so a name split
			// across calls ends up complete.
			mDataSet.getCurrentPlacemark().setTitle(mText.toString());
		} else if (isInLineStyleTag && isInLineStyleColorTag) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}

			// KML colors are aabbggrr hex, and parseColor reads eight digits as an ARGB int, so
			// the channels stay in ABGR order until converted.
			int color = Color.parseColor("#" + new String(ch, start, length));
			int argbColor = KmlColorUtils.convertABGRtoARGB(color);


			// Stored as decimal integer text, which matches the int parse in
			// Placemark.getModelList.
			mDataSet.getCurrentPlacemark().setmColor(argbColor + "");
		} else if (isInDescriptionTag) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mText.append(ch, start, length);
			mDataSet.getCurrentPlacemark().setDescription(mText.toString().trim());
		} else if (isInMeasureId && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			// Key-value fields use only the trimmed text of the current call.
			mDataSet.getCurrentPlacemark().setMeasureId(new String(ch, start, length).trim());
		} else if (isInMapType && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setMapType(new String(ch, start, length).trim());
		} else if (isInUnitsType && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setUnitType(new String(ch, start, length).trim());
		} else if (isInUnits && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setUnits(new String(ch, start, length).trim());
		} else if (isInPerimeter && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setPerimeter(new String(ch, start, length).trim());
		} else if (isInZoomLevel && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setZoomLevel(new String(ch, start, length).trim());
		} else if (isInColor && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setmColor(new String(ch, start, length).trim());
		} else if (isInTagName && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mText.append(ch, start, length);
			mDataSet.getCurrentPlacemark().setTagname(mText.toString().trim());
		} else if (isInTagShow && isInValue) {
			if (mDataSet.getCurrentPlacemark() == null) {
				mDataSet.setCurrentPlacemark(new Placemark());
			}
			mDataSet.getCurrentPlacemark().setTagshow(new String(ch, start, length).trim());
		} else if (isInCoordinatesTag) {
			// Coordinates take their type from the enclosing geometry. Outside any geometry,
			// measureType is null and setMeasureType falls back to "1".
			if (mDataSet.getCurrentPlacemark() == null) {
				Placemark placemark = new Placemark();
				placemark.setMeasureType(measureType);
				mDataSet.setCurrentPlacemark(placemark);
			} else {
				mDataSet.getCurrentPlacemark().setMeasureType(measureType);
			}
			mBuffer.append(ch, start, length);
		}
	}



	public void endDocument() throws SAXException
	{

	}

	/**
	 * Gets notified when a tag is closed
	 * */
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException 
	{
		if (localName.equalsIgnoreCase("kml")) {
			isInKmlTag = false;
		} else if (localName.equalsIgnoreCase("Placemark")) {
			isInplacemarkTag = false;
			// A Placemark titled exactly Route is kept apart as the DataSet's route instead of
			// going through addCurrentPlacemark.
			if (mDataSet.getCurrentPlacemark() != null
					&& "Route".equals(mDataSet.getCurrentPlacemark()
					.getTitle())) {
				mDataSet.setRoutePlacemark(mDataSet.getCurrentPlacemark());
			} else {
				mDataSet.addCurrentPlacemark();
			}
		} else if (localName.equalsIgnoreCase("name")) {
			isInNameTag = false;
		} else if (localName.equalsIgnoreCase("LineStyle")) {
			isInLineStyleTag = false;
		} else if (localName.equalsIgnoreCase("color")) {
			isInLineStyleColorTag = false;
		} else if (localName.equalsIgnoreCase("description")) {
			isInDescriptionTag = false;
		} else if (localName.equalsIgnoreCase("GeometryCollection")) {
			isInGeometryCollectionTag = false;
		} else if (localName.equalsIgnoreCase("LineString")) {
			isInLineStringTag = false;
			// Cleared so that coordinates outside a geometry do not inherit the last type.
			measureType = null;
		} else if (localName.equalsIgnoreCase("LinearRing")) {
			isInLinearRingTag = false;
			measureType = null;
		} else if (localName.equalsIgnoreCase("Point")) {
			isInPointTag = false;
			measureType = null;
		} else if (localName.equalsIgnoreCase("Data")) {

			// Ending a Data element clears every key flag, so the next Data element starts with
			// only its own key set.
			isInMeasureId = false;
			isInMapType = false;
			isInUnitsType = false;
			isInUnits = false;
			isInPerimeter = false;
			isInZoomLevel = false;
			isInColor = false;
			isInTagName = false;
			isInTagShow = false;

		} else if (localName.equalsIgnoreCase("value")) {
			isInValue = false;
		} else if (localName.equalsIgnoreCase("coordinates")) {
			isInCoordinatesTag = false;
			// A coordinates element holding only whitespace adds no shape.
			if (mBuffer == null || mBuffer.toString().trim().isEmpty()) {
				return;
			}

			// Trimmed so the whitespace split in parseCoordinates yields no empty leading token,
			// which would fail at index 1.
			ArrayList<LatLng> mPoints = parseCoordinates(mBuffer.toString()
					.trim());
			// Each coordinates element becomes its own shape, so a Placemark with several
			// geometries gets several coordinate lists.
			if (!mPoints.isEmpty() && mDataSet.getCurrentPlacemark() != null) {
				mDataSet.getCurrentPlacemark().addCoordinates(mPoints);
			}
		}

	}
	/**
	 * Returns the DataSet built during the most recent parse. startDocument replaces it, so read
	 * it only after parsing finishes.
	 */
	public DataSet getParsedData() 
	{
		return this.mDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		// A fresh DataSet per document keeps results of an earlier parse out of this one.
		this.mDataSet = new DataSet();
	}


	/**
	 * Gets notified when a tag is opened
	 * */
	@Override
	public void startElement(String uri, String localName, String name,
							 Attributes attributes) throws SAXException 
	{
		if (localName.equalsIgnoreCase("kml")) {
			isInKmlTag = true;
		} else if (localName.equalsIgnoreCase("Placemark")) {
			isInplacemarkTag = true;
			// Any Placemark that is still current but was never committed is replaced here.
			mDataSet.setCurrentPlacemark(new Placemark());
		} else if (localName.equalsIgnoreCase("name")) {
			isInNameTag = true;
			mText.setLength(0);
		} else if (localName.equalsIgnoreCase("LineStyle")) {
			isInLineStyleTag = true;
		} else if (localName.equalsIgnoreCase("color")
				&& isInLineStyleTag) {
			isInLineStyleColorTag = true;
		} else if (localName.equalsIgnoreCase("description")) {
			isInDescriptionTag = true;
			mText.setLength(0);
		} else if (localName.equalsIgnoreCase("GeometryCollection")) {
			isInGeometryCollectionTag = true;
		} else if (localName.equalsIgnoreCase("LineString")) {
			isInLineStringTag = true;
			// Type codes: "2" for LineString, "1" for LinearRing, "3" for Point, carried onto the
			// Placemark when coordinates arrive.
			measureType = "2";
		} else if (localName.equalsIgnoreCase("LinearRing")) {
			isInLinearRingTag = true;
			measureType = "1";
		} else if (localName.equalsIgnoreCase("Point")) {
			isInPointTag = true;
			measureType = "3";
		} else if (localName.equalsIgnoreCase("Data")) {
			// The first attribute's value picks the field; for example, a Data element whose first
			// attribute is "units" sets isInUnits. Keys not listed leave every key flag false, so
			// their value text is not stored.
			String key = attributes.getValue(0);
			switch (key) {

				case KEY_MEASURE_ID:
					isInMeasureId = true;
					break;
				case KEY_MAP_TYPE:
					isInMapType = true;
					break;
				case KEY_UNIT_TYPE:
					isInUnitsType = true;
					break;
				case KEY_UNITS:
					isInUnits = true;
					break;
				case KEY_PERIMETER:
					isInPerimeter = true;
					break;
				case KEY_ZOOM_LEVEL:
					isInZoomLevel = true;
					break;
				case KEY_COLOR:
					isInColor = true;
					break;

				case KEY_TAGNAME:
					isInTagName = true;
					break;

				case KEY_TAGSHOW:
					isInTagShow = true;
					break;
			}
		} else if (localName.equalsIgnoreCase("value")) {
			isInValue = true;
			// Value text starts empty so that tag name text does not carry over from an earlier
			// element.
			mText.setLength(0);
		} else if (localName.equalsIgnoreCase("coordinates")) {
			// A new buffer per coordinates element keeps points from separate elements from
			// merging.
			mBuffer = new StringBuffer();
			isInCoordinatesTag = true;
		}

	}

}
