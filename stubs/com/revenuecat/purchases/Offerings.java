// Stands in for RevenueCat's Offerings (the stand-in's one offering is its current one).
package com.revenuecat.purchases;

public interface Offerings {
    Offering getCurrent();
}
