// Stands in for RevenueCat's Price.
package com.revenuecat.purchases.models;

public interface Price {
    String getFormatted();
}
