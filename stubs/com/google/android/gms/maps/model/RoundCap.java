// Stand-in for Google Maps' RoundCap (play-services-maps): a round end of a polyline.
package com.google.android.gms.maps.model;

public final class RoundCap {
}
