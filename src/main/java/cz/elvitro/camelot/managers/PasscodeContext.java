/*
 * Holds one passcode's data: its id and display name, key material (key, salt, private and master
 * keys), and flags for PUK, EPUK, fool PIN, biometrics and EPUK protection. Most fields have
 * package access, so code in this package, such as NodeManager's use of passcodeId, reads them
 * directly. After construction only key, the biometrics flag and epukProtected can change.
 */
package cz.elvitro.camelot.managers;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

public class PasscodeContext {

    String passcodeId;
    String name;
    byte[] key;
    byte[] salt;
    boolean isPuk;
    boolean isEPuk;
    byte[] privateKey;
    byte[] masterKey;
    private boolean epukProtected;
    boolean isFoolPin;
    boolean isBiometrics;

    public PasscodeContext(String passcodeId, String name, byte[] key, byte[] salt, boolean isPuk, boolean isEPuk, byte[] privateKey, byte[] masterKey, boolean epukProtected, boolean isFoolPin, boolean isBiometrics) {
        this.passcodeId = passcodeId;
        this.name = name;
        this.key = key;
        this.salt = salt;
        this.isPuk = isPuk;
        this.isEPuk = isEPuk;
        this.privateKey = privateKey;
        this.masterKey = masterKey;
        this.epukProtected = epukProtected;
        this.isFoolPin = isFoolPin;
        this.isBiometrics = isBiometrics;
    }

    /**
     * Key, salt, private key and master key are left out, so the deleteTree methods in
     * NodeManager, which log this string, never write key bytes to the log.
     */
    @Override
    public String toString() {
        return "PasscodeContext{" +
                "passcodeId='" + passcodeId + '\'' +
                ", name='" + name + '\'' +
                ", isPuk=" + isPuk +
                ", isEPuk=" + isEPuk +
                ", epukProtected=" + epukProtected +
                ", isFoolPin=" + isFoolPin +
                ", isBiometrics=" + isBiometrics +
                '}';
    }

    public String getPasscodeId() {
        return passcodeId;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the name and a localized suffix with a single space.
     */
    public String getNameWithSuffix() {
        return String.format("%s %s", name, CamelotApplication.localize(R.string.passcode_list_title_suffix));
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show up in this context.
     */
    public byte[] getKey() {
        return key;
    }

    public byte[] getSalt() {
        return salt;
    }

    public boolean isPuk() {
        return isPuk;
    }

    public boolean isEPuk() {
        return isEPuk;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getMasterKey() {
        return masterKey;
    }

    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean getEpukProtected() {
        return epukProtected;
    }

    public boolean getFoolPin() {
        return isFoolPin;
    }

    public Boolean getBiometrics() {
        return isBiometrics;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws.
     */
    public void setBiometrics(Boolean biometrics) {
        isBiometrics = biometrics;
    }

    public void setEpukProtected(boolean epukProtected) {
        this.epukProtected = epukProtected;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
