// Stand-in for Google Maps' UiSettings (play-services-maps): the map's controls and gestures (the map view pans only with scroll gestures on).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGestures = true, zoomGestures = true, zoomControls, compass = true, myLocationButton = true, mapToolbar = true, indoorLevelPicker = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    /**
     * Sets only the scroll and zoom flags in this stub; the real method also turns tilt and rotate
     * gestures on or off.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = zoomGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }
}
