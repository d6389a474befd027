// Stand-in for Google Maps (play-services-maps needs the Google Play services app): options for a map view; the stand-in map
// draws nothing, so it has none to set.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
