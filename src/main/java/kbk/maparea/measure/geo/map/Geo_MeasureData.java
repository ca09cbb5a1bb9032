/*
 * Holds the attributes of one saved measurement in mutable fields with plain getters and setters
 * and no validation. Zoom level, unit type, perimeter, units and group are kept as strings, so
 * callers convert them. Map type, measure type and colour are ints.
 */
package kbk.maparea.measure.geo.map;

public class Geo_MeasureData {
    String measurename;// name
    int maptype;
    int measuretype;
    int color;
    String tagname;
    boolean tagshow;
    /**
     * Held as text, so a caller parses it before using it as a number.
     */
    String zoomlevel;
    String unittype;
    /**
     * Stored as text, not as a number in metres.
     */
    String perimeter;
    String units;
    String mygroup;

    public String getMygroup() {
        return mygroup;
    }

    public void setMygroup(String mygroup) {
        this.mygroup = mygroup;
    }

    public void setMeasurename(String measurename) {
        this.measurename = measurename;
    }

    public String getMeasurename() {
        return measurename;
    }

    public void setMaptype(int maptype) {
        this.maptype = maptype;
    }

    public int getMaptype() {
        return maptype;
    }

    public void setMeasuretype(int measuretype) {
        this.measuretype = measuretype;
    }

    public int getMeasuretype() {
        return measuretype;
    }

    public void setZoomlevel(String zoomlevel) {
        this.zoomlevel = zoomlevel;
    }

    public String getZoomlevel() {
        return zoomlevel;
    }

    public void setUnittype(String unittype) {
        this.unittype = unittype;
    }

    public String getUnittype() {
        return unittype;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getUnits() {
        return units;
    }

    public void setPerimeter(String perimeter) {
        this.perimeter = perimeter;
    }

    public String getPerimeter() {
        return perimeter;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public boolean isTagshow() {
        return tagshow;
    }

    public void setTagshow(boolean tagshow) {
        this.tagshow = tagshow;
    }

    @Override
    public String toString() {
        // Only the name, map type, measure type and zoom level appear; colour, tag, units,
        // perimeter and group are left out.
        return "Geo_MeasureData{" + "measurename='" + measurename + '\'' + ", maptype=" + maptype + ", " +
                       "measuretype=" + measuretype + ", zoomlevel='" + zoomlevel + '\'' + '}';
    }
}
