package cz.elvitro.camelot.persistence;

import java.util.Date;

/**
 * The value of a data item. Which fields are used depends on the item type: text, a date, a
 * switch, a location, or references to blobs (the content and its thumbnail). The switch starts
 * as false, so it can always be read as a boolean.
 */
public class NodeDataItemValue extends Base {

    private String text;

    private Date date;

    /**
     * This initializer runs before every constructor body, so values built for text, dates,
     * locations or blobs also carry false here.
     */
    private Boolean bool = false;

    private Double latitude;

    private Double longitude;

    private BlobRef blobRef;

    private BlobRef thumbBlobRef;

    public NodeDataItemValue() {
        super();
    }

    public NodeDataItemValue(String text) {
        this.text = text;
    }

    public NodeDataItemValue(Date date) {
        this.date = date;
    }

    public NodeDataItemValue(Boolean bool) {
        this.bool = bool;
    }

    /**
     * A location sets both coordinates together; every other field keeps its default.
     */
    public NodeDataItemValue(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Only the content reference is set here; the thumbnail reference stays null until
     * setThumbBlobRef is called.
     */
    public NodeDataItemValue(BlobRef blobRef) {
        this.blobRef = blobRef;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public BlobRef getBlobRef() {
        return blobRef;
    }

    public void setBlobRef(BlobRef blobRef) {
        this.blobRef = blobRef;
    }

    public BlobRef getThumbBlobRef() {
        return thumbBlobRef;
    }

    public void setThumbBlobRef(BlobRef thumbBlobRef) {
        this.thumbBlobRef = thumbBlobRef;
    }
}
