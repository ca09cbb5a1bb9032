// Stand-in for Google Maps' Projection (play-services-maps): screen pixels to LatLng and back, Web Mercator with 256-px tiles.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double centerX, centerY, scale, halfWidth, halfHeight;

    /** The camera as it is now, on a view of the given size. */
    Projection(CameraPosition camera, int width, int height) {
        centerX = x(camera.target.longitude);
        centerY = y(camera.target.latitude);
        scale = 256 * Math.pow(2, camera.zoom);
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    /** World coordinates: 0..1 from 180° W eastwards and from the northern edge (85.05° N) southwards. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2), x * 360 - 180);
    }

    /** How many pixels a distance in metres spans at a latitude. */
    float pixels(double meters, double latitude) {
        return (float) (meters * scale / (40075016.686 * Math.cos(Math.toRadians(latitude))));
    }

    public Point toScreenLocation(LatLng p) {
        double dx = x(p.longitude) - centerX;
        dx -= Math.round(dx); // the nearer copy of the world
        return new Point((int) Math.round(dx * scale + halfWidth), (int) Math.round((y(p.latitude) - centerY) * scale + halfHeight));
    }

    public LatLng fromScreenLocation(Point p) {
        return latLng(centerX + (p.x - halfWidth) / scale, centerY + (p.y - halfHeight) / scale);
    }
}
