/*
 * Calls the MapView create, start and resume steps when the view is attached to a window, and
 * pause, stop and destroy when it is detached, then loads the map asynchronously. markerLatLng is
 * a two-way bound property. The binding and map taps both set it through setMarkerLatLng, and each
 * real change redraws the single marker, animates the camera to it and notifies the inverse
 * binding listener. The marker is drawn again once the map is ready, so a value bound earlier
 * still appears.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map view showing a single marker with two-way binding; tapping the map moves the marker.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = CustomMapView.class, attribute = "markerLatLng")
})
public class CustomMapView extends MapView implements OnMapReadyCallback {

    GoogleMap map;

    LatLng markerLatLng = null;
    public LatLng getMarkerLatLng() {
        return markerLatLng;
    }
    public void setMarkerLatLng(LatLng value) {
        // Equal values are skipped, so a value echoed back by the binding neither redraws nor
        // fires the listener again. A null current value always falls through, even when the new
        // value is also null.
        if (this.markerLatLng != null && markerLatLng.equals(value)) return;

        markerLatLng = value;

        this.updateMarker();

        if (this.markerLatLngInverseBindingListener != null) {
            this.markerLatLngInverseBindingListener.onChange();
        }
    }

    // Set by the markerLatLngAttrChanged binding adapter; stays null until a binding registers it.
    InverseBindingListener markerLatLngInverseBindingListener = null;

    @BindingAdapter("markerLatLngAttrChanged")
    public static void setMarkerChangedListener(CustomMapView view, InverseBindingListener inverseBindingListener) {
        view.markerLatLngInverseBindingListener = inverseBindingListener;
    }

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Passes null as the saved state, so the map starts fresh on every attach.
        super.onCreate(null);
        super.onStart();
        super.onResume();

        this.getMapAsync(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs the teardown steps in the reverse order of the attach steps, so a later re-attach
        // creates the map and requests it again.
        super.onPause();
        super.onStop();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        try {
            // The my-location layer needs location permission. Without it a SecurityException is
            // thrown and caught, and the map works without that layer.
            this.map.setMyLocationEnabled(true);
        }
        catch (SecurityException e) {
            e.toString();
        }

        this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                CustomMapView.this.setMarkerLatLng(latLng);
            }
        });

        this.updateMarker();
    }

    private void updateMarker() {

        if (this.map == null) return;

        // Removes everything from the map before adding the one marker, so this view shows at most
        // one marker.
        this.map.clear();

        if (this.markerLatLng != null) {

            MarkerOptions options = new MarkerOptions();

            options.position(markerLatLng);

            this.map.addMarker(options);
        }

        this.zoomMapToCurrentMarkers();
    }

    private void zoomMapToCurrentMarkers() {

        if (this.map == null) return;

        if (markerLatLng == null) return;

        // Centers the camera on the marker at zoom level 16.
        CameraUpdate cam = CameraUpdateFactory.newLatLngZoom(markerLatLng, 16);

        map.animateCamera(cam);
    }
}
