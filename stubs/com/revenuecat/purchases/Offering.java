// Stands in for RevenueCat's Offering.
package com.revenuecat.purchases;

import java.util.List;

public interface Offering {
    List<Package> getAvailablePackages();
}
