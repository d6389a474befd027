// Stand-in for Google Maps (play-services-maps needs the Google Play services app): a marker to put on the map; nothing is
// drawn, so its position is not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }
}
