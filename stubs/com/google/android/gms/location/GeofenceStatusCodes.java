// Stand-in for Play services' GeofenceStatusCodes (play-services-location): why geofencing failed.
package com.google.android.gms.location;

public final class GeofenceStatusCodes {
    /** Location is off: the geofences are dropped. */
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;
}
