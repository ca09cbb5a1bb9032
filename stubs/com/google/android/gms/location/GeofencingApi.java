// Stand-in for Play services' GeofencingApi (play-services-location): watches the geofences through LocationManager's updates and sends each enter/exit (or location turned off) to the request's PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GeofencingApi {
    private static final class Watched {
        final Geofence geofence;
        final int initialTrigger;
        final PendingIntent intent;
        final long expiresAt;
        Boolean inside; // null until the first location

        Watched(Geofence geofence, int initialTrigger, PendingIntent intent) {
            this.geofence = geofence;
            this.initialTrigger = initialTrigger;
            this.intent = intent;
            expiresAt = geofence.expirationDuration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    /** By request id: adding a geofence with an id already watched replaces it. */
    private final Map<String, Watched> watched = new LinkedHashMap<>();
    private Context context;
    private final android.location.LocationListener listener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (!locationOn()) dropAll();
        }
    };

    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
        context = client.getContext().getApplicationContext();
        if (!locationOn()) return PendingResults.immediatePendingResult(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        // No cap on geofences here; Play services refuses more than 100 per app with
        // GEOFENCE_TOO_MANY_GEOFENCES.
        for (Geofence geofence : request.geofences) watched.put(geofence.requestId, new Watched(geofence, request.initialTrigger, intent));
        // The watch lives only in this object, so it ends with the process, while Play services
        // keeps geofences registered past it.
        LocationServices.requestUpdates(context, 0, listener);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private boolean locationOn() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Each geofence whose side of the circle (distance to the centre ≤ radius: inside) changed, and that watches that transition, fires. */
    private void check(Location location) {
        for (Watched w : new ArrayList<>(watched.values())) {
            if (SystemClock.elapsedRealtime() >= w.expiresAt) {
                watched.remove(w.geofence.requestId);
                continue;
            }
            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), w.geofence.latitude, w.geofence.longitude, distance);
            boolean inside = distance[0] <= w.geofence.radius;
            int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            boolean fires = w.inside == null ? (w.initialTrigger & transition) != 0 : w.inside != inside;
            w.inside = inside;
            if (fires && (w.geofence.transitionTypes & transition) != 0) {
                // One geofence per intent and no triggering location, which Play services' events
                // do carry.
                send(w, new Intent().putExtra(GeofencingEvent.TRANSITION, transition).putExtra(GeofencingEvent.IDS, new String[]{w.geofence.requestId}));
            }
        }
        if (watched.isEmpty()) stop();
    }

    /** Location went off: every geofence is dropped and told so. */
    private void dropAll() {
        for (Watched w : new ArrayList<>(watched.values())) {
            send(w, new Intent().putExtra(GeofencingEvent.ERROR, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        }
        watched.clear();
        stop();
    }

    private void stop() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
    }

    private void send(Watched w, Intent extras) {
        try {
            w.intent.send(context, 0, extras);
        } catch (PendingIntent.CanceledException e) {
            watched.remove(w.geofence.requestId);
        }
    }
}
