package kbk.maparea.measure.geo.kml;

import java.io.StringReader;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kbk.maparea.measure.geo.map.Geo_CommonData;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses KML text with SAX and flattens every placemark's models into the reader's measurement
 * list.
 */
public final class KmlFileReader extends AbsFileReader {

    /**
     * Allows one retry per read call. read sets it and getDataSet clears it before retrying.
     */
    boolean canRetry;

    /**
     * A parser that rejects a feature only gets a stack trace, and parsing continues with that
     * parser's default.
     */
    private static void disableFeature(XMLReader reader, String feature) {
        try {
            reader.setFeature(feature, false);
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    private DataSet getDataSet(String str) {
        try {
            // SaxHandler matches tags by localName, which the parser fills only while it
            // processes namespaces: Android's parser does so by default, others need asking.
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser newSAXParser = factory.newSAXParser();
            XMLReader xmlReader = newSAXParser.getXMLReader();
            // Stops the parser from expanding external entities and loading an external DTD, so
            // parsing uses only the given text.
            disableFeature(xmlReader, "http://xml.org/sax/features/external-general-entities");
            disableFeature(xmlReader, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(xmlReader, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            SaxHandler saxHandler = new SaxHandler();
            xmlReader.setContentHandler(saxHandler);
            xmlReader.parse(new InputSource(new StringReader(str)));
            return saxHandler.getParsedData();
        } catch (Exception e) {
            e.printStackTrace();
            // On the first failure, declare the usual KML namespaces and strip their prefixes, then parse once more
            if (this.canRetry) {
                // Cleared before the recursive call, so a second failure ends in null.
                // This caps a read at two parse attempts.
                this.canRetry = false;
                // Each replacement only matches a root tag written exactly with a single-quoted
                // default namespace. Any other root form is left untouched.
                if (!str.contains("xmlns:gx=")) {
                    str = str.replace("<kml xmlns='http://www.opengis.net/kml/2.2'", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"\n     xmlns:gx=\"http://www.google.com/kml/ext/2.2\"");
                }
                if (!str.contains("xmlns:kml=")) {
                    str = str.replace("<kml xmlns='http://www.opengis.net/kml/2.2'", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"\n     xmlns:kml=\"http://www.opengis.net/kml/2.2\"");
                }
                if (!str.contains("xmlns:atom=")) {
                    str = str.replace("<kml xmlns='http://www.opengis.net/kml/2.2'", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"\n     xmlns:atom=\"http://www.w3.org/2005/Atom\"");
                }
                if (!str.contains("xmlns:xsi=")) {
                    str = str.replace("<kml xmlns='http://www.opengis.net/kml/2.2'", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"\n     xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
                }
                // The prefixes are removed as plain text across the whole document, so text inside
                // values loses them as well.
                return getDataSet(str.replace("gx:", "").replace("kml:", "").replace("atom:", "").replace("xsi:", ""));
            }
            // read then reports the failure with a total count of 0.
            return null;
        }
    }

    @Override
    public boolean read(String str) {
        // Resets the retry so every read gets its own single retry.
        this.canRetry = true;
        DataSet dataSet = getDataSet(str);
        if (dataSet == null) {
            setTotalMeasurementCount(0);
            return false;
        }
        int i = 0;
        // The total counts shape-list entries, while the models come from model lists, so total
        // and read counts may differ.
        for (Placemark shapeList : dataSet.getPlacemarks()) {
            i += shapeList.getShapeList().size();
        }
        setTotalMeasurementCount(i);
        for (Placemark modelList : dataSet.getPlacemarks()) {
            Iterator it = modelList.getModelList().iterator();
            while (it.hasNext()) {
                Geo_CommonData geoMeasurementModel = (Geo_CommonData) it.next();
                // Appends to the existing list, so reading twice with the same reader accumulates
                // models.
                getMeasurementModels().add(geoMeasurementModel);
            }
        }
        // A parse failure has already returned false above.
        return true;
    }
}
