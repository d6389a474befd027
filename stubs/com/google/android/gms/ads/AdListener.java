// Stand-in for AdMob (play-services-ads, not served on Maven Central): told whether an ad loaded; the stand-in AdView
// always reports that none did.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
