// Stand-in for Google Play Billing (not served on Maven Central): a client that connects, lists the asked
// SKUs with a plain price and answers unpaid. No purchase is ever made or restored; only a test's own
// call to addPurchaseForTesting records one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The same plain price is listed for every SKU, as no store can be asked. */
    private static final double PLAIN_PRICE = 0.99;

    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** For tests only: records an owned purchase that queryPurchases returns from then on. */
    public static void addPurchaseForTesting(String skuType, String sku) {
        testPurchases.add(new Purchase(skuType, sku, Purchase.PurchaseState.PURCHASED));
    }

    /** For tests only: forgets the purchases recorded by addPurchaseForTesting. */
    public static void clearPurchasesForTesting() {
        testPurchases.clear();
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Reports a finished setup on the main thread, after the caller has returned. */
    public void startConnection(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        String price = NumberFormat.getCurrencyInstance().format(PLAIN_PRICE);
        List<SkuDetails> details = new ArrayList<>();
        if (params.skus != null) {
            for (String sku : params.skus) {
                details.add(new SkuDetails(sku, price));
            }
        }
        // Answers before returning, on the caller's thread; Play Billing answers later on the main
        // thread.
        responseListener.onSkuDetailsResponse(BillingResponse.OK, details);
    }

    /** The flow ends at once as if the user had closed it: no purchase is made. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (listener != null) {
            // Runs before launchBillingFlow returns; Play Billing reports the outcome later, once
            // its purchase screen closes.
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.skuType.equals(skuType)) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(owned);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
