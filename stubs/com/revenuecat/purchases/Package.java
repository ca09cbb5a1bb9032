// Stands in for RevenueCat's Package (a product offered for sale).
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public interface Package {
    StoreProduct getProduct();
}
