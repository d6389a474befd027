/*
 * Holds one chat message: its text, direction, timestamps, lifetime, an optional image link and a
 * favorite flag. The fields are package-private, so code in this package can read and set them
 * without the accessors.
 */
package cz.elvitro.camelot.persistence.chat;

import cz.elvitro.camelot.persistence.Base;

import java.util.Date;

/**
 * One stored message of a Chat. An image message keeps its picture as a Photo component of the
 * chat item, referenced by imageNodeDataItemId. The ttl is in seconds from received.
 */
public class ChatMessage extends Base {

    String id;

    /**
     * Read and written through getMine and setMine, not through an isMine accessor.
     */
    boolean isMine;

    String message;

    /**
     * Set to the current time when the object is built, and it has no setter, so outside this
     * package it can only be read.
     */
    Date created = new Date();

    Date received;

    Date confirmed;

    /**
     * Boxed, so unlike the primitive flags it can be null.
     */
    Integer ttl;

    String imageNodeDataItemId;

    boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getCreated() {
        return created;
    }

    public Date getReceived() {
        return received;
    }

    public void setReceived(Date received) {
        this.received = received;
    }

    public Date getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Date confirmed) {
        this.confirmed = confirmed;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public String getImageNodeDataItemId() {
        return imageNodeDataItemId;
    }

    public void setImageNodeDataItemId(String imageNodeDataItemId) {
        this.imageNodeDataItemId = imageNodeDataItemId;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
