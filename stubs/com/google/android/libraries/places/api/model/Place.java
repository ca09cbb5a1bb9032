// Stand-in for the Places SDK's Place: a chosen place, as Autocomplete reads it back from a result Intent.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class Place implements Serializable {
    public enum Field {ID, NAME, LAT_LNG}

    private final String name;
    private final double latitude, longitude;

    public Place(String name, LatLng latLng) {
        this.name = name;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
