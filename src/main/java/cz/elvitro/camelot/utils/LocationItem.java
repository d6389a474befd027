package cz.elvitro.camelot.utils;

/**
 * A GPS position in degrees. The coordinates are boxed like those of a stored value
 * (NodeDataItemValue), which they are compared and copied with.
 */
public class LocationItem {

    private final Double latitude;

    private final Double longitude;

    public LocationItem(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
