// Stand-in for Google Places (not served on Maven Central): the kind of results asked for; the Geocoder
// behind the stand-in only finds geocoded places.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    GEOCODE
}
