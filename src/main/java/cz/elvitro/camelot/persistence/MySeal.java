/*
 * Models a seal made on this device, where encrypted seal data, a seed and an index produce a
 * shareable code. The seed also acts as the enabled flag. getSealData decrypts the seal data with
 * the master key from the passcode context, getSealCode XORs the result with the seed, use swaps
 * in a fresh random seed and revoke clears it. Every seed change goes through setSeedB64, which
 * also switches the icon between the paired and free drawables.
 */
package cz.elvitro.camelot.persistence;

import androidx.core.content.ContextCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.utils.StringConvert;

public class MySeal extends Seal {
    /**
     * Written into the code as its second field.
     */
    private int index = 0;
    private String sealDataB64;
    private String seedB64;

    public MySeal() {
        super(null);
    }

    public MySeal(String name) {
        super(name);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSealDataB64() {
        return sealDataB64;
    }

    public void setSealDataB64(String sealDataB64) {
        this.sealDataB64 = sealDataB64;
    }

    public String getSeedB64() {
        return seedB64;
    }

    public void setSeedB64(String seedB64) {
        this.seedB64 = seedB64;
        // Called from the setter so the icon follows the enabled state, including after use and
        // revoke.
        setSealIcon();
    }

    /**
     * Does nothing when the seal data does not decrypt to a value. Otherwise the new seed has the
     * same length as the seal data, so the code produced afterwards differs from the one produced
     * before.
     */
    public void use(PasscodeContext passcodeHistory) {
        byte[] sealData = getSealData(passcodeHistory);
        if (sealData != null) {
            // regenerate seed, original seal is lost
            CryptoHelper crypto = new CryptoHelper();
            byte[] seed = crypto.randomBytes(sealData.length);
            setSeedB64(StringConvert.toBase64(seed));
        }
    }

    private byte[] getSealData(PasscodeContext passcodeHistory) {
        CryptoHelper crypto = new CryptoHelper();
        byte[] masterKey = passcodeHistory.getMasterKey();
        // Decrypts with the current master key and the helper's empty IV; both callers check the
        // result for null.
        byte[] sealData = crypto.decrypt(StringConvert.fromBase64(getSealDataB64()), masterKey, crypto.emptyIV());
        return sealData;
    }

    private String getSealCode(PasscodeContext passcodeHistory) {
        byte[] sealData = getSealData(passcodeHistory);
        // If the decrypted data, the stored seal data or the seed is missing, no code is produced,
        // so a revoked seal shows nothing.
        if (sealData == null || getSealDataB64() == null || getSeedB64() == null) return null;
        CryptoHelper crypto = new CryptoHelper();
        byte[] seedData = StringConvert.fromBase64(getSeedB64());
        byte[] keyData = crypto.xor(sealData, seedData);
        // The code is "1:", then the index, then the Base64 of the XOR result; for index 3 it
        // reads "1:3:" followed by that Base64 text.
        return String.format("1:%d:%s", index, StringConvert.toBase64(keyData));
    }

    public void revoke() {
        // Clearing the seed makes isEnabled return false and switches the icon to the free
        // drawable.
        setSeedB64(null);
    }

    @Override
    public String getSealDataToShow(PasscodeContext passcodeHistory) {
        return getSealCode(passcodeHistory);
    }

    public boolean isEnabled() {
        return getSeedB64() != null;
    }

    public void setSealIcon() {
        icon.set(ContextCompat.getDrawable(CamelotApplication.getContext(), (this.isEnabled() ? R.drawable.ic_seal_paired : R.drawable.ic_seal_free)));
    }
}
