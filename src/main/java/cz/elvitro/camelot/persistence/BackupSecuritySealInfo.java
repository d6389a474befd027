/*
 * Pairs a seal index with its seed as Base64 text, the same two values a MySeal carries, for
 * storing in a backup header's seal list.
 */
package cz.elvitro.camelot.persistence;

public class BackupSecuritySealInfo extends Base {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    int index;
    String seedB64;

    public BackupSecuritySealInfo() {
        super();
    }

    public BackupSecuritySealInfo(int index, String seedB64) {
        this.index = index;
        this.seedB64 = seedB64;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSeedB64() {
        return seedB64;
    }

    public void setSeedB64(String seedB64) {
        this.seedB64 = seedB64;
    }
}
