/*
 * Stores one passcode record: a random UUID id assigned at construction, a Base64 salt, a CRC32
 * check value, Base64 passcode and master keys, a Base64 name and two flags. It holds data only.
 * checkCRC32 starts at 0 and every other string stays null until set.
 */
package cz.elvitro.camelot.persistence;

import java.util.UUID;

public class Passcode extends Base {

    private String passcodeId;
    private String saltB64;
    private long checkCRC32;
    private String passcodeKeyB64;
    private String masterKeyB64;

    private String nameB64;
    /**
     * Both flags are boxed Booleans that default to false. A caller can still set either to null,
     * and their getters then return null, which throws if unboxed.
     */
    private Boolean isFoolPin = false;
    private Boolean epukProtected = false;

    public Passcode() {
        passcodeId = UUID.randomUUID().toString();
    }

    public String getPasscodeId() {
        return passcodeId;
    }

    public void setPasscodeId(String passcodeId) {
        this.passcodeId = passcodeId;
    }

    public String getSaltB64() {
        return saltB64;
    }

    public void setSaltB64(String saltB64) {
        this.saltB64 = saltB64;
    }

    public long getCheckCRC32() {
        return checkCRC32;
    }

    public void setCheckCRC32(long checkCRC32) {
        this.checkCRC32 = checkCRC32;
    }

    public String getNameB64() {
        return nameB64;
    }

    public void setNameB64(String nameB64) {
        this.nameB64 = nameB64;
    }

    public Boolean getFoolPin() {
        return isFoolPin;
    }

    public void setFoolPin(Boolean foolPin) {
        isFoolPin = foolPin;
    }

    public String getMasterKeyB64() {
        return masterKeyB64;
    }

    public void setMasterKeyB64(String masterKeyB64) {
        this.masterKeyB64 = masterKeyB64;
    }

    public Boolean getEpukProtected() {
        return epukProtected;
    }

    public void setEpukProtected(Boolean epukProtected) {
        this.epukProtected = epukProtected;
    }

    public String getPasscodeKeyB64() {
        return passcodeKeyB64;
    }

    public void setPasscodeKeyB64(String passcodeKeyB64) {
        this.passcodeKeyB64 = passcodeKeyB64;
    }
}
