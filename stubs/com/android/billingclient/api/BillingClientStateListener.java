// Stand-in for Google Play Billing (not served on Maven Central): told when the stand-in client has connected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
