// Stand-in for Play services' FusedLocationProviderApi (play-services-location): the last location and updates, from LocationManager's GPS and network providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> requested = new HashMap<>();

    /** The newest of the GPS and network providers' last known locations, or null. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getAllProviders()) {
            Location location = provider.equals(LocationManager.GPS_PROVIDER) || provider.equals(LocationManager.NETWORK_PROVIDER)
                    ? manager.getLastKnownLocation(provider) : null;
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        return last;
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener updates = listener::onLocationChanged;
        requested.put(listener, updates);
        // Only the interval is passed on; priority and fastest interval are ignored here, unlike
        // the real API.
        LocationServices.requestUpdates(client.getContext(), request.interval, updates);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener updates = requested.remove(listener);
        if (updates != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
