// Stand-in for Play services' GeofencingRequest (play-services-location): the geofences to add and what fires at once.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingRequest {
    /** Fire an enter at once when the device is inside a geofence when it is added. */
    public static final int INITIAL_TRIGGER_ENTER = 1;
    final List<Geofence> geofences;
    final int initialTrigger;

    private GeofencingRequest(List<Geofence> geofences, int initialTrigger) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
    }

    public static final class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initialTrigger;

        public Builder addGeofence(Geofence geofence) {
            geofences.add(geofence);
            return this;
        }

        public Builder setInitialTrigger(int trigger) {
            initialTrigger = trigger;
            return this;
        }

        public GeofencingRequest build() {
            return new GeofencingRequest(geofences, initialTrigger);
        }
    }
}
