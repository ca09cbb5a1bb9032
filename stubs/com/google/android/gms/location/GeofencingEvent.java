// Stand-in for Play services' GeofencingEvent (play-services-location): reads back what GeofencingApi put into the PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads transition, ids and error from intent extras; missing ones give -1 (no error) or an empty
 * list.
 */
public final class GeofencingEvent {
    static final String TRANSITION = "geofencing.transition", IDS = "geofencing.ids", ERROR = "geofencing.error";
    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return intent == null ? null : new GeofencingEvent(intent);
    }

    public boolean hasError() {
        return getErrorCode() != -1;
    }

    public int getErrorCode() {
        return intent.getIntExtra(ERROR, -1);
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(TRANSITION, -1);
    }

    public List<Geofence> getTriggeringGeofences() {
        List<Geofence> geofences = new ArrayList<>();
        String[] ids = intent.getStringArrayExtra(IDS);
        for (String id : ids != null ? ids : new String[0]) geofences.add(new Geofence.Builder().setRequestId(id).build());
        return geofences;
    }
}
