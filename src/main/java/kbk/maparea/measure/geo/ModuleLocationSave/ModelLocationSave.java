/*
 * Holds one saved location: a database id, the address text and the latitude and longitude as
 * boxed doubles. The constructor sets every field, and the class offers getters only, with no
 * setters.
 */
package kbk.maparea.measure.geo.ModuleLocationSave;

public class ModelLocationSave {

    int id;
    String address;
    Double latitute, longitute;

    public ModelLocationSave(int id, String address, Double latitute, Double longitute) {
        this.id = id;
        this.address = address;
        this.latitute = latitute;
        this.longitute = longitute;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitute() {
        return latitute;
    }

    public Double getLongitute() {
        return longitute;
    }
}
