// Stand-in for Google Play Billing (not served on Maven Central): an owned SKU; the stand-in client only makes one when a
// test records it.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    final String skuType;
    private final String sku;
    private final int purchaseState;

    Purchase(String skuType, String sku, int purchaseState) {
        this.skuType = skuType;
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
