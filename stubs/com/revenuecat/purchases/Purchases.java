// Stands in for RevenueCat's Purchases: billing is not rebuilt; it answers unpaid, offers three plans at placeholder prices, and no purchase goes through.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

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

    /** The current offering: week, month and year packages, priced with placeholders in the device's currency. */
    public void getOfferings(ReceiveOfferingsCallback callback) {
        List<Package> packages = new ArrayList<>();
        for (double amount : new double[]{1.99, 4.99, 29.99}) {
            Price price = () -> NumberFormat.getCurrencyInstance().format(amount);
            StoreProduct product = () -> price;
            packages.add(() -> product);
        }
        Offering current = () -> packages;
        main.post(() -> callback.onReceived(() -> current));
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        main.post(() -> callback.onError(new PurchasesError("purchase not available"), false));
    }
}
