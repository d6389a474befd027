package cz.elvitro.camelot.utils;

/**
 * A GPS position in degrees.
 */
public class LocationItem {

    private final double latitude;

    private final double longitude;

    public LocationItem(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
