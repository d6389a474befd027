// Stand-in for Google Maps (play-services-maps needs the Google Play services app): an empty FrameLayout that hands its
// GoogleMap, which keeps markers and camera, to the callback. No map is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
    }

    /** Hands over the map at once; the same map is kept for the life of the view. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(getContext());
        }
        callback.onMapReady(map);
    }

    // The lifecycle calls have nothing to start or stop: no map is loaded or drawn.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
