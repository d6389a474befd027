/*
 * Turns a latitude and longitude into a short "street, locality" text with the platform Geocoder,
 * through one lazily created shared instance, and returns null when either coordinate is null, no
 * address comes back, or the lookup throws an IOException.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import cz.elvitro.camelot.CamelotApplication;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoDecoder {

    private Logger log = LoggerFactory.getLogger(getClass());

    private static GeoDecoder instance;
    private GeoDecoder() {}
    public static GeoDecoder getInstance() {
        if (instance == null) {
            instance = new GeoDecoder();
        }
        return instance;
    }

    /**
     * Read once, when the single instance is built.
     */
    Context context =
            CamelotApplication.getContext();

    public String decode(Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            try {
                Geocoder geocoder = new Geocoder(context);
                // Asks for at most one address, so only the first match is used.
                List<Address> addressList= geocoder.getFromLocation(latitude, longitude, 1);
                if (addressList != null && addressList.size()>0) {
                    Address address = addressList.get(0);
                    // A missing part prints as "null", e.g. no street gives "null, Prague".
                    return String.format("%s, %s", address.getThoroughfare(), address.getLocality());
                }
            } catch (IOException e) {
                log.error(e.toString());
            }
        }
        return null;
    }
}
