/*
 * Holds a received seal code as a plain string and always shows the received icon. Unlike MySeal,
 * it needs no key: getSealDataToShow returns the stored code unchanged and ignores the passcode
 * context.
 */
package cz.elvitro.camelot.persistence;

import androidx.core.content.ContextCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PasscodeContext;

public class ReceivedSeal extends Seal {
    private String seal;

    public ReceivedSeal(String name, String code) {
        super(name);
        seal = code;
        // Both constructors set the received icon, and no other method here changes it.
        icon.set(ContextCompat.getDrawable(CamelotApplication.getContext(), (R.drawable.ic_seal_received)));
    }

    public ReceivedSeal() {
        super(null);
        icon.set(ContextCompat.getDrawable(CamelotApplication.getContext(), (R.drawable.ic_seal_received)));
    }

    public String getSeal() {
        return seal;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    @Override
    public String getSealDataToShow(PasscodeContext passcodeHistory) {
        return getSeal();
    }
}
