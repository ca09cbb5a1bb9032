// Stand-in for Google Maps' Polygon (play-services-maps): a closed, filled shape kept by the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the outline and colours in this stub; the real Polygon also has holes, geodesic
 * edges, z-index and clickability.
 */
public final class Polygon extends MapShape {
    private List<LatLng> points;
    private int fillColor, strokeColor;
    private float strokeWidth;

    public Polygon(PolygonOptions o, List<Polygon> owner, View view) {
        super("pg", o.visible, owner, view);
        points = new ArrayList<>(o.points);
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
        changed();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        changed();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        changed();
    }
}
