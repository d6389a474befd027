/*
 * Carries a backup's security header: an encrypted private key and encrypted phrase data, both as
 * Base64 text, plus a list of seal entries that each pair an index with a seed. It holds data
 * only. The no-argument constructor leaves both strings null and the list empty, while the full
 * constructor sets all three fields at once.
 */
package cz.elvitro.camelot.persistence;

import java.util.ArrayList;
import java.util.List;

public class BackupSecurityHeader extends Base{
    String privateKeyEncryptedB64; // private key
    String phraseKeyEncryptedB64; // phrase data
    /**
     * Starts as an empty list, so a header built with the no-argument constructor can be iterated
     * without a null check.
     */
    List<BackupSecuritySealInfo> seals = new ArrayList<>();

    public BackupSecurityHeader() {
        super();
    }

    /**
     * Stores the given list itself, not a copy, so later changes made through the caller's
     * reference show up here; passing null replaces the default empty list.
     */
    public BackupSecurityHeader(String privateKeyEncryptedB64, String phraseKeyEncryptedB64, List<BackupSecuritySealInfo> seals) {
        this.privateKeyEncryptedB64 = privateKeyEncryptedB64;
        this.phraseKeyEncryptedB64 = phraseKeyEncryptedB64;
        this.seals = seals;
    }

    public String getPrivateKeyEncryptedB64() {
        return privateKeyEncryptedB64;
    }

    public void setPrivateKeyEncryptedB64(String privateKeyEncryptedB64) {
        this.privateKeyEncryptedB64 = privateKeyEncryptedB64;
    }

    public String getPhraseKeyEncryptedB64() {
        return phraseKeyEncryptedB64;
    }

    public void setPhraseKeyEncryptedB64(String phraseKeyEncryptedB64) {
        this.phraseKeyEncryptedB64 = phraseKeyEncryptedB64;
    }

    public List<BackupSecuritySealInfo> getSeals() {
        return seals;
    }

    public void setSeals(List<BackupSecuritySealInfo> seals) {
        this.seals = seals;
    }
}
