// Stands in for RevenueCat's Purchases: billing is not rebuilt; it answers unpaid, has no store offerings, and no purchase goes through.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

public final class Purchases {
    private static final Purchases sharedInstance = new Purchases();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /** No store: the customer has no active subscription. */
    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        main.post(() -> callback.onReceived(new CustomerInfo()));
    }

    /** No store to read products and prices from. */
    public void getOfferings(ReceiveOfferingsCallback callback) {
        main.post(() -> callback.onError(new PurchasesError("offerings not available")));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        main.post(() -> callback.onError(new PurchasesError("purchase not available"), false));
    }
}
