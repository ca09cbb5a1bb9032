// Stand-in for Google Maps' Polyline (play-services-maps): a line through points, kept by the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends MapShape {
    private List<LatLng> points;
    private int color;
    private float width;
    private final RoundCap startCap;

    public Polyline(PolylineOptions o, List<Polyline> owner, View view) {
        super("pl", o.visible, owner, view);
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
        // This stub keeps one cap for both ends, taking the end cap when no start cap is set,
        // while the real Polyline caps each end on its own.
        startCap = o.startCap != null ? o.startCap : o.endCap;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        changed();
    }

    /** Null for the default (butt) ends. */
    public RoundCap getStartCap() {
        return startCap;
    }
}
