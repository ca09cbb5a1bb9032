/*
 * Mutable holder that a parser fills while walking placemarks. The placemark being built is kept
 * apart and is added to the list only when addCurrentPlacemark is called; toString prints each
 * listed placemark's title, measure type and shape list, with a dashed separator after each.
 */
package kbk.maparea.measure.geo.kml;

import java.util.ArrayList;

public final class DataSet {

    /**
     * Placemark being assembled; it stays set after addCurrentPlacemark, so the caller replaces it
     * before the next one.
     */
    private Placemark currentPlacemark;
    public final String LINE_SEPARATOR = "\n";
    private ArrayList<Placemark> placemarks = new ArrayList<>();
    /**
     * Kept separately and never added to placemarks by this class, so toString does not print it.
     */
    private Placemark routePlacemark;

    /**
     * Does nothing while no placemark is current; calling it twice without a new
     * setCurrentPlacemark adds the same object twice.
     */
    public final void addCurrentPlacemark() {
        Placemark placemark = this.currentPlacemark;
        if (placemark != null) {
            this.placemarks.add(placemark);
        }
    }

    public final Placemark getCurrentPlacemark() {
        return this.currentPlacemark;
    }

    public final ArrayList<Placemark> getPlacemarks() {
        return this.placemarks;
    }

    public final Placemark getRoutePlacemark() {
        return this.routePlacemark;
    }

    public final void setCurrentPlacemark(Placemark placemark) {
        this.currentPlacemark = placemark;
    }

    public final void setPlacemarks(ArrayList<Placemark> arrayList) {
        this.placemarks = arrayList;
    }

    public final void setRoutePlacemark(Placemark placemark) {
        this.routePlacemark = placemark;
    }

    public String toString() {
        String text = "";
        for (Placemark placemark : this.placemarks) {
            text = text + (placemark.getTitle() + LINE_SEPARATOR
                    + placemark.getMeasureType() + LINE_SEPARATOR
                    + placemark.getShapeList() + LINE_SEPARATOR + LINE_SEPARATOR + "--------------------" + LINE_SEPARATOR + LINE_SEPARATOR);
        }
        return text;
    }
}
