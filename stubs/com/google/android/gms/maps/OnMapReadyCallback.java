// Stand-in for Google Maps (play-services-maps needs the Google Play services app): receives the map of a MapView.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
