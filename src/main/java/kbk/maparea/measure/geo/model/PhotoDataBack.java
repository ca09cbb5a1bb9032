package kbk.maparea.measure.geo.model;

/** A photo row of a backup: a PhotoData with the id of the measure it belongs to. */
public class PhotoDataBack extends PhotoData {
    String id;

    public PhotoDataBack(String id, String url, String dscr) {
        super(url, dscr);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
