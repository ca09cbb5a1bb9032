// Stands in for AdMob's AdRequest: an ad request (no ad service here; every load answers no fill).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
