// Stand-in for Play services' Geofence (play-services-location): a circle to watch, with an id, transitions and an expiry.
package com.google.android.gms.location;

public final class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    final String requestId;
    final double latitude, longitude;
    final float radius;
    final long expirationDuration;
    final int transitionTypes;

    private Geofence(Builder b) {
        requestId = b.requestId;
        latitude = b.latitude;
        longitude = b.longitude;
        radius = b.radius;
        expirationDuration = b.expirationDuration;
        transitionTypes = b.transitionTypes;
    }

    public String getRequestId() {
        return requestId;
    }

    public static final class Builder {
        private String requestId;
        private double latitude, longitude;
        private float radius;
        private long expirationDuration = -1;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radiusMeters) {
            this.latitude = latitude;
            this.longitude = longitude;
            radius = radiusMeters;
            return this;
        }

        /** In milliseconds from now; negative: never expires. */
        public Builder setExpirationDuration(long millis) {
            expirationDuration = millis;
            return this;
        }

        public Builder setTransitionTypes(int types) {
            transitionTypes = types;
            return this;
        }

        public Geofence build() {
            // Builds without checks, unlike Play services, which throws IllegalArgumentException
            // when the id, region, transition types or expiration are unset.
            return new Geofence(this);
        }
    }
}
