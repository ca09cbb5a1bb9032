// Stands in for RevenueCat's StoreProduct.
package com.revenuecat.purchases.models;

public interface StoreProduct {
    Price getPrice();
}
