// Stand-in for Google Places (not served on Maven Central): groups the queries of one search; the
// stand-in bills nothing, so the token carries nothing.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
