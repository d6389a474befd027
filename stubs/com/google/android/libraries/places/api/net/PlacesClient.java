// Stand-in for Google Places (not served on Maven Central): finds places for the typed query with the
// device's android.location.Geocoder (getFromLocationName) and remembers them, so that a found
// place can be fetched by its id. Failures reach the failure listener as ApiException.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesClient {
    private static final int MAX_RESULTS = 5;

    private final Context context;
    /** The places found so far, by place id. */
    private final Map<String, Place> foundPlaces = new HashMap<>();

    public PlacesClient(Context context) {
        this.context = context;
    }

    /** An empty query finds nothing; a Geocoder failure is reported as a network error. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (request.query == null || request.query.trim().isEmpty()) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }

        List<Address> addresses;
        try {
            // This blocks the calling thread and the task is complete on return, unlike Places,
            // which completes it later.
            addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(request.query, MAX_RESULTS);
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
        }

        if (addresses != null) {
            for (Address address : addresses) {
                if (!address.hasLatitude() || !address.hasLongitude()) continue;

                String text = addressText(address);
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // Ids are the position to six decimals, e.g. 1.500000,-0.250000; a result with the
                // same id replaces the earlier one.
                String placeId = String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
                foundPlaces.put(placeId, new Place(text, latLng));

                // The main text is the part before the first comma, the secondary text the rest.
                int comma = text.indexOf(',');
                predictions.add(comma < 0
                        ? new AutocompletePrediction(placeId, text, "")
                        : new AutocompletePrediction(placeId, text.substring(0, comma).trim(), text.substring(comma + 1).trim()));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    /** Only places this client has found can be fetched; any other id fails. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = foundPlaces.get(request.placeId);
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Unknown place id: " + request.placeId)));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }

    /** The first address line, or else the named parts of the address joined by commas. */
    private static String addressText(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{address.getFeatureName(), address.getThoroughfare(), address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
            if (part != null && !parts.contains(part)) {
                parts.add(part);
            }
        }
        return String.join(", ", parts);
    }
}
