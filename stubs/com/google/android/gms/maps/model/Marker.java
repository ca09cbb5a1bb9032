// Stand-in for Google Maps' Marker (play-services-maps): a point on the map with an icon, kept by the map.
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

public final class Marker extends MapShape {
    private LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU, anchorV;

    public Marker(MarkerOptions o, List<Marker> owner, View view) {
        super("m", o.visible, owner, view);
        if (o.position == null) throw new IllegalArgumentException("a marker needs a position");
        position = o.position;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    /** For the map view: the icon as a bitmap (null for the default marker). */
    public Bitmap iconBitmap(Resources res) {
        return icon == null ? null : icon.bitmap != null ? icon.bitmap : BitmapFactory.decodeResource(res, icon.resourceId);
    }

    /** For the map view: where the icon (or the default marker of the given size) lies around screen point p. */
    public RectF screenBounds(Point p, Bitmap b, float defaultSize) {
        float w = b == null ? defaultSize : b.getWidth(), h = b == null ? defaultSize : b.getHeight();
        return new RectF(p.x - anchorU * w, p.y - anchorV * h, p.x + (1 - anchorU) * w, p.y + (1 - anchorV) * h);
    }
}
