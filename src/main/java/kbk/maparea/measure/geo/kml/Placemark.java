/*
 * Holds one imported measurement's attributes as strings, each with a default, plus a list of
 * coordinate lists with one entry per shape. The constructor fills the defaults, and every setter
 * except setDescription and setTagshow stores its argument and then falls back to that same
 * default when the argument is null or empty. As a result, the string fields other than
 * description are never null. getModelList turns the object into one Geo_CommonData per stored
 * coordinate list and copies the same attributes into each one.
 */
package kbk.maparea.measure.geo.kml;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Random;

import kbk.maparea.measure.geo.map.Geo_CommonData;
import kbk.maparea.measure.geo.utils.MyApplication;

public final class Placemark {
    private String title = "Imported geo";
    private String description = "";
    private String measureType;
    private String measureId;
    private String mColor;
    private String mapType;
    private String zoomLevel;
    private String unitType;
    private String units;
    private String perimeter;

    private String tagname;
    private boolean tagshow;

    /**
     * One entry per geometry, and each inner list is one shape's points in the order given. Lists
     * are stored as passed, not copied.
     */
    private final ArrayList<ArrayList<LatLng>> shapeList = new ArrayList<>();

    public Placemark() {
        // These defaults match the fallbacks used by the setters. measureId is a random int that
        // may be negative, which still parses in getModelList.
        title = "Measure_" + System.currentTimeMillis();
        measureType = "1";
        measureId = "" + new Random().nextInt();
        mColor = MyApplication.getColorForMarker() + "";
        mapType = "4";
        zoomLevel = "15.0";
        unitType = "square meter";

        units = "0";
        perimeter = "0";
        tagname = "";
        tagshow = false;

    }

    /**
     * Appends the caller's list itself, so later changes the caller makes to it show up here and
     * in models built from it.
     */
    public void addCoordinates(ArrayList<LatLng> coordinateList) {
        shapeList.add(coordinateList);
    }

    public void clearCoordinatesList() {
        shapeList.clear();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMeasureType() {
        return measureType;
    }

    public String getMeasureId() {
        return measureId;
    }

    /**
     * Returns the live internal list, so callers can add or clear shapes through it.
     */
    public ArrayList<ArrayList<LatLng>> getShapeList() {
        return shapeList;
    }

    /**
     * Builds one model per shape, so a placemark with three coordinate lists yields three models
     * that share id, title and style. An empty shape list yields an empty result. measureId,
     * measureType, mColor and mapType must hold integer text (surrounding spaces are trimmed), or
     * Integer.parseInt throws NumberFormatException.
     */
    public ArrayList<Geo_CommonData> getModelList() {
        ArrayList<Geo_CommonData> models = new ArrayList<>();
        for (ArrayList<LatLng> position : shapeList) {
            Geo_CommonData model = new Geo_CommonData();
            model.measureid = Integer.parseInt(this.measureId.trim());
            model.measurename = this.title;
            model.measuretype = Integer.parseInt(this.measureType.trim());
            // The model refers to the same point list, not a copy.
            model.points = position;
            model.color = Integer.parseInt(this.mColor.trim());
            model.maptype = Integer.parseInt(this.mapType.trim());

            model.unittype = this.unitType;
            model.units = this.units;
            model.perimeter = this.perimeter;
            model.zoomlevel = this.zoomLevel;

            model.tagname = this.tagname;
            model.tagshow = this.tagshow;

            // measure type 1 is a polygon
            if (model.measuretype == 1) {
                model.isPolygon = true;
            }

            models.add(model);

        }
        return models;
    }

    public void setTitle(String title) {
        this.title = title;

        // A null or empty title is replaced by a time-based name, as in the constructor.
        if (TextUtils.isEmpty(title)) {
            this.title = "Measure_" + System.currentTimeMillis();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;

        if (TextUtils.isEmpty(measureType))
            this.measureType = "1";
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;

        // An empty id gets a fresh random one, so two placemarks with missing ids still get
        // separate ids.
        if (TextUtils.isEmpty(measureId))
            this.measureId = "" + new Random().nextInt();

    }

    public String getmColor() {
        return mColor;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
        if (TextUtils.isEmpty(mColor))
            this.mColor = MyApplication.getColorForMarker() + "";
    }

    public String getMapType() {
        return mapType;
    }

    /**
     * Map type to open document
     **/
    public void setMapType(String mapType) {
        this.mapType = mapType;
        if (TextUtils.isEmpty(mapType))
            this.mapType = "4";
    }

    public String getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Zoom level of map in document
     **/
    public void setZoomLevel(String zoomLevel) {
        this.zoomLevel = zoomLevel;
        if (TextUtils.isEmpty(zoomLevel))
            this.zoomLevel = "15.0";
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
        if (TextUtils.isEmpty(unitType))
            this.unitType = "square meter";
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
        if (TextUtils.isEmpty(units))
            this.units = "0";
    }

    public String getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(String perimeter) {
        this.perimeter = perimeter;
        if (TextUtils.isEmpty(perimeter))
            this.perimeter = "0";
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
        if (TextUtils.isEmpty(tagname))
            this.tagname = "";
    }

    public boolean isTagshow() {
        return tagshow;
    }

    /**
     * Takes integer text, and any non-zero value means shown. For example, "1" or "2" gives true,
     * while "0", null or "" gives false. Non-numeric text throws NumberFormatException.
     */
    public void setTagshow(String tagshow) {

        if (TextUtils.isEmpty(tagshow))
            tagshow = "0";

        this.tagshow = Integer.parseInt(tagshow) == 0 ? false : true;

    }
}
