// Stands in for RevenueCat's StoreTransaction (never made: no purchase goes through).
package com.revenuecat.purchases.models;

public final class StoreTransaction {
}
