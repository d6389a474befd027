/*
 * Lets the user pick a place and returns its coordinates and address text through the completion
 * passed in. Typing into placeSearchText queries Google Places autocomplete for geocode results,
 * which fill the bound list; tapping one fetches its address and coordinates. placeSearchText and
 * placeLatLng are linked by change callbacks: every text change runs an autocomplete query, and
 * every coordinate change reverse-geocodes and writes the first address line back into the text.
 * Coordinates come from a tapped prediction, from a single GPS fix in currentLocation, or from
 * anything bound to the public field. The Done menu action only completes and pops once
 * coordinates are set.
 */
package cz.elvitro.camelot.viewmodels.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.interfaces.IOnAutocompletePredictionClickListener;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BiConsumer;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class MapPickerViewModel extends CamelotViewModelBase implements IOnAutocompletePredictionClickListener {

    public final ObservableField<String> placeSearchText = new ObservableField<>();
    public final ObservableField<LatLng> placeLatLng = new ObservableField<>();

    public final ObservableArrayList<AutocompletePrediction> places = new ObservableArrayList<>();

    LocationManager locationManager = null;

    /**
     * Each prediction row uses the place cell layout and gets this view model as clickListener, so
     * a row tap reaches onAutocompletePredictionClick.
     */
    public final OnItemBind<AutocompletePrediction> onPlaceDataSourceBind = new OnItemBind<AutocompletePrediction>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, AutocompletePrediction item) {

            MapPickerViewModel.this.setItemBinding(itemBinding, position, item);
        }
    };

    protected void setItemBinding(ItemBinding itemBinding, int position, AutocompletePrediction item) {

        itemBinding.set(BR.place, R.layout.cell_place);
        itemBinding.bindExtra(BR.clickListener, this);
    }

    PlacesClient placesClient;

    public MapPickerViewModel(@Nullable ViewModelBase parentViewModel, BiConsumer<LocationItem, String> locationSelectedCompletion) {

        super(parentViewModel);

        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        Places.initialize(context, "YOUR_PLACES_API_KEY");

        placesClient = Places.createClient(context);

        // Runs for every text change, including text written by searchByPosition and searchPlace,
        // so those also refresh the prediction list.
        placeSearchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                searchAutocomplete(placeSearchText.get());
            }
        });

        // Setting coordinates to null still fires this, but searchByPosition returns at once for
        // null.
        placeLatLng.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                searchByPosition(placeLatLng.get());
            }
        });

        this.title.set(localize(R.string.locationpicker_title));

        MapPickerViewModel that = this;

        // With no coordinates yet, tapping Done does nothing and the page stays open.
        this.menuMenuActions.add(new MenuAction(0,localize(R.string.general_edit_done), (m) -> {

            if (that.placeLatLng.get() != null) {
                locationSelectedCompletion.accept(new LocationItem(that.placeLatLng.get().latitude, that.placeLatLng.get().longitude), that.placeSearchText.get());

                that.hideKeyboard();
                that.getPresenter().pop();
            }
        }));
    }

    void searchAutocomplete(String query) {

        // A fresh session token is made for each query.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.GEOCODE)
                .setSessionToken(token)
                .setQuery(query)
                .build();

        MapPickerViewModel that = this;

        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {

            // Replaces the list contents with this response's predictions in their returned order.
            that.places.clear();

            for (AutocompletePrediction prediction : response.getAutocompletePredictions())
                that.places.add(prediction);

        }).addOnFailureListener((exception) -> {

        });
    }

    void searchByPosition(LatLng position) {

        if (position == null)
            return;

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try
        {
            // Asks for at most one address; this call runs on the calling thread.
            addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);

            if(addresses != null && addresses.size() > 0) {

                // Writing the text triggers a new autocomplete query for this address.
                placeSearchText.set(addresses.get(0).getAddressLine(0));
            }
        }
        catch (IOException ioException) { ioException.printStackTrace(); }
    }

    void searchPlace(String placeId) {

        // Only the ID, address and coordinates are requested for the place.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)).build();

        MapPickerViewModel that = this;

        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {

            Place place = response.getPlace();

            // Sets each field only when it differs, so an unchanged value fires no change callback
            // from here.
            if (that.placeSearchText.get() == null || !that.placeSearchText.get().equals(place.getAddress()))
                that.placeSearchText.set(place.getAddress());

            // New coordinates trigger searchByPosition, which may replace the text with the
            // geocoder's own address line.
            if (that.placeLatLng.get() == null || !that.placeLatLng.get().equals(place.getLatLng()))
                that.placeLatLng.set(place.getLatLng());

        }).addOnFailureListener((exception) -> {

            // An API error clears the coordinates, which also disables Done until a new place is
            // picked.
            if (exception instanceof ApiException)
                that.placeLatLng.set(null);
        });
    }

    @Override
    public int getViewId() {
        return R.layout.page_map_picker;
    }

    @Override
    public void onAutocompletePredictionClick(AutocompletePrediction prediction) {

        searchPlace(prediction.getPlaceId());

        // The keyboard is hidden as soon as the fetch starts, before its result arrives.
        hideKeyboard();
    }

    public void currentLocation() {

        // With fine location granted, one GPS fix is requested and delivered on the main thread;
        // the fix sets placeLatLng, which then reverse-geocodes into the text.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                    placeLatLng.set(new LatLng(location.getLatitude(), location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        }
        else
            MainActivity.getInstance().requestLocationPermission();
    }
}
