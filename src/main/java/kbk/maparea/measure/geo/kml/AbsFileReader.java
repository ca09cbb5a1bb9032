/*
 * Base for readers that turn file text into Geo_CommonData models: read fills the shared model
 * list and records a total count, which callers compare with the number actually collected.
 */
package kbk.maparea.measure.geo.kml;

import java.util.ArrayList;

import kbk.maparea.measure.geo.map.Geo_CommonData;

public abstract class AbsFileReader {

    private ArrayList<Geo_CommonData> measurementModels = new ArrayList<>();
    private int totalMeasurementCount;

    /**
     * Returns the live list, not a copy: subclasses add parsed models to it directly.
     */
    public final ArrayList<Geo_CommonData> getMeasurementModels() {
        return this.measurementModels;
    }

    public final int getReadMeasurementCount() {
        return this.measurementModels.size();
    }

    /**
     * Holds whatever the subclass last set; KmlFileReader sets it to the number of shapes, or 0
     * when parsing fails.
     */
    public final int getTotalMeasurementCount() {
        return this.totalMeasurementCount;
    }

    public final void setMeasurementModels(ArrayList<Geo_CommonData> models) {
        this.measurementModels = models;
    }

    public final void setTotalMeasurementCount(int count) {
        this.totalMeasurementCount = count;
    }

    public abstract boolean read(String str);
}
