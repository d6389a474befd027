// Stand-in for AdMob (play-services-ads, not served on Maven Central): a request for one ad, with nothing in it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
