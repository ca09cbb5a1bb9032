// Stands in for Audience Network's AdError.
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();
}
