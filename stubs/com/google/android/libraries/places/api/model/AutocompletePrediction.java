// Stand-in for Google Places (not served on Maven Central): one found place, split into a main text
// (a()) and a secondary text (b()) as the place cell binding reads them.
package com.google.android.libraries.places.api.model;

public final class AutocompletePrediction {
    private final String placeId;
    private final String mainText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String mainText, String secondaryText) {
        this.placeId = placeId;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The main text, e.g. the street and number. */
    public String a() {
        return mainText;
    }

    /** The rest of the address, e.g. town and country. */
    public String b() {
        return secondaryText;
    }
}
