/*
 * Mutable pair of a photo URL string and its description, both set by the constructor and
 * changeable through setters.
 */
package kbk.maparea.measure.geo.model;

public class PhotoData {
    String Url;
    String Dscr;

    public PhotoData(String photoUrl, String photoDscr) {
        Url=photoUrl;
        Dscr=photoDscr;

    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDscr() {
        return Dscr;
    }

    public void setDscr(String dscr) {
        Dscr = dscr;
    }
}
