// Stands in for RevenueCat's CustomerInfo: a customer with no active subscription.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Set;

public final class CustomerInfo {
    public Set<String> getActiveSubscriptions() {
        return Collections.emptySet();
    }
}
