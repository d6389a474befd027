/*
 * Plain mutable holder for security data: lists of Passcode and NodeXPasscode entries, the ids of
 * particular passcodes, a key pair and a biometrics passcode held as Base64 text, and lists of
 * MySeal and ReceivedSeal entries with a seal counter. There is no logic here; other code reads
 * and writes the fields through the accessors.
 */
package cz.elvitro.camelot.persistence;

import java.util.ArrayList;
import java.util.List;

public class Security extends Base {

    /**
     * Starts empty and has no setter, so callers add or remove entries on the list that
     * getPasscodes returns.
     */
    private List<Passcode> passcodes = new ArrayList<>();

    /**
     * Like passcodes, this list has only a getter and is changed in place by callers.
     */
    private List<NodeXPasscode> nodePasscodes = new ArrayList<>();

    private String pukPasscodeId;

    private String epukPasscodeId;

    /**
     * Key material is kept as Base64 strings; this class does no encoding, decoding or checking.
     */
    private String publicKeyB64;

    private String privateKeyB64;

    private String biometricsPasscodeId;

    private String biometricsPasscodeB64;

    private List<MySeal> mySeals = new ArrayList<>();

    /**
     * Set only through setNumberOfSeals; nothing in this class ties it to mySeals.size().
     */
    private int numberOfSeals = 0;

    private List<ReceivedSeal> receivedSeals = new ArrayList<>();

    public List<Passcode> getPasscodes() {
        return passcodes;
    }

    public List<NodeXPasscode> getNodePasscodes() {
        return nodePasscodes;
    }

    public String getPukPasscodeId() {
        return pukPasscodeId;
    }

    public void setPukPasscodeId(String pukPasscodeId) {
        this.pukPasscodeId = pukPasscodeId;
    }

    public String getEpukPasscodeId() {
        return epukPasscodeId;
    }

    public void setEpukPasscodeId(String epukPasscodeId) {
        this.epukPasscodeId = epukPasscodeId;
    }

    public String getPublicKeyB64() {
        return publicKeyB64;
    }

    public void setPublicKeyB64(String publicKeyB64) {
        this.publicKeyB64 = publicKeyB64;
    }

    public String getPrivateKeyB64() {
        return privateKeyB64;
    }

    public void setPrivateKeyB64(String privateKeyB64) {
        this.privateKeyB64 = privateKeyB64;
    }

    public String getBiometricsPasscodeId() {
        return biometricsPasscodeId;
    }

    public void setBiometricsPasscodeId(String biometricsPasscodeId) {
        this.biometricsPasscodeId = biometricsPasscodeId;
    }

    public String getBiometricsPasscodeB64() {
        return biometricsPasscodeB64;
    }

    public void setBiometricsPasscodeB64(String biometricsPasscodeB64) {
        this.biometricsPasscodeB64 = biometricsPasscodeB64;
    }

    public List<MySeal> getMySeals() {
        return mySeals;
    }

    /**
     * Replaces the list reference rather than copying entries into the existing list.
     */
    public void setMySeals(List<MySeal> mySeals) {
        this.mySeals = mySeals;
    }

    public int getNumberOfSeals() {
        return numberOfSeals;
    }

    public void setNumberOfSeals(int numberOfSeals) {
        this.numberOfSeals = numberOfSeals;
    }

    public List<ReceivedSeal> getReceivedSeals() {
        return receivedSeals;
    }

    public void setReceivedSeals(List<ReceivedSeal> receivedSeals) {
        this.receivedSeals = receivedSeals;
    }

}
