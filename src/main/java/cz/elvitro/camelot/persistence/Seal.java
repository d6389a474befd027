package cz.elvitro.camelot.persistence;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.managers.PasscodeContext;

/**
 * Base of the seals kept in the security store: a named code held by a trusted person. The icon
 * is only for display and is not stored.
 */
public abstract class Seal extends Base {

    private String name;

    /**
     * transient keeps the icon out of the stored form. final lets bindings hold the field while
     * only its value changes.
     */
    public final transient ObservableField<Drawable> icon = new ObservableField<>();

    public Seal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The code to show and share for this seal, or null when it cannot be shown in the given
     * passcode context.
     */
    public abstract String getSealDataToShow(PasscodeContext passcodeHistory);
}
