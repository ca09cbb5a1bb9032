/*
 * Streams location fixes to one callback. getLocation keeps the callback in locationResult and
 * registers the single listener with every enabled provider, while stopGettingLocationUpdates
 * unregisters it from all of them. Calling getLocation again replaces the callback, so only the
 * latest caller gets fixes. A caller must stop the updates when it is done, or fixes keep
 * arriving.
 */
package kbk.maparea.measure.geo.ModuleSpeedoMeter;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Hands every fix of the GPS and network providers to a LocationResult until
 * stopGettingLocationUpdates. With no provider enabled, or without the location permission, the
 * result gets null at once.
 */
public class LocationHelper {

    public interface LocationResult {
        void gotLocation(Location location);
    }

    private LocationManager locationManager;
    private LocationResult locationResult;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (locationResult != null) {
                locationResult.gotLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void getLocation(Context context, LocationResult result) {
        locationResult = result;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean requested = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Minimum time 0 and distance 0 deliver every fix, and the main looper runs
                    // gotLocation on the UI thread.
                    locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            requested = false;
        }
        if (!requested) {
            // Called at once, before getLocation returns, so the callback has to cope with being
            // called during the call.
            result.gotLocation(null);
        }
    }

    public void stopGettingLocationUpdates() {
        // Null when getLocation never ran, which makes stopping safe to call first.
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
