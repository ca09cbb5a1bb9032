// Stand-in helper for Google Maps' shapes (play-services-maps): what a marker, polygon, polyline and circle share on the map.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

abstract class MapShape {
    private static int count;
    private final List<? extends MapShape> owner;
    private final View view;
    private final String id;
    private boolean visible;
    private Object tag;

    MapShape(String prefix, boolean visible, List<? extends MapShape> owner, View view) {
        this.id = prefix + count++;
        this.visible = visible;
        this.owner = owner;
        this.view = view;
    }

    /** Redraws the map after a change. */
    final void changed() {
        view.invalidate();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
