// Stand-in for Google Maps' CircleOptions (play-services-maps): how a circle is to be added.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int fillColor, strokeColor = 0xff000000;
    float strokeWidth = 10;
    /**
     * This stub has no setter for visibility, unlike the real options' visible().
     */
    boolean visible = true;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double meters) {
        radius = meters;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
