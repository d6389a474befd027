// Stand-in for AdMob (play-services-ads, not served on Maven Central): there is no ad service to set up, so
// initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
