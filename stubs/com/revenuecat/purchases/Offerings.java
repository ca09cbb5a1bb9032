// Stands in for RevenueCat's Offerings (the stand-in has no store, so it hands out none).
package com.revenuecat.purchases;

public interface Offerings {
    Offering getCurrent();
}
