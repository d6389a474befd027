// Stand-in for Google Places (not served on Maven Central): the places are looked up with the device's own
// android.location.Geocoder, so no API key is used.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        // Works without initialize; Places would throw IllegalStateException.
        return new PlacesClient(context);
    }
}
