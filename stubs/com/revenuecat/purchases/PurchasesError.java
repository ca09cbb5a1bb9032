// Stands in for RevenueCat's PurchasesError.
package com.revenuecat.purchases;

/**
 * Carries only a message; RevenueCat's error also has a code.
 */
public final class PurchasesError {
    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
