// Stand-in for Play services' fused LocationListener (play-services-location): told of each new location.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
