// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): told when a map view's GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
