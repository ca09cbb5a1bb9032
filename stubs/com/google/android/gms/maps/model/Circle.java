// Stand-in for Google Maps' Circle (play-services-maps): a circle of a radius in metres, kept by the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/**
 * This stub has no setters, so a circle cannot be changed after it is added, unlike the real
 * Circle.
 */
public final class Circle extends MapShape {
    private final LatLng center;
    private final double radius;
    private final int fillColor, strokeColor;
    private final float strokeWidth;

    public Circle(CircleOptions o, List<Circle> owner, View view) {
        super("ci", o.visible, owner, view);
        center = o.center;
        radius = o.radius;
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
