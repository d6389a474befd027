/*
 * Abstract base for password kinds; each subclass decides what text it exports.
 */
package cz.elvitro.camelot.persistence;

public abstract class PasswordBase extends Base {
    public abstract String getExportText();
}
