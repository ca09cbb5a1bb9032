// Stand-in for Google Maps' LatLngBounds (play-services-maps): the box around some points, for the camera to fit.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    private LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle of the box, going east from southwest to northeast (across 180° where the box does). */
    public LatLng getCenter() {
        double east = northeast.longitude < southwest.longitude ? northeast.longitude + 360 : northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + east) / 2);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY, west = Double.NaN, east = Double.NaN;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            if (Double.isNaN(west)) {
                west = east = p.longitude;
            } else if (!(west <= east ? west <= p.longitude && p.longitude <= east : west <= p.longitude || p.longitude <= east)) {
                // widen towards the side that needs the smaller step
                if ((west - p.longitude + 360) % 360 < (p.longitude - east + 360) % 360) west = p.longitude;
                else east = p.longitude;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
