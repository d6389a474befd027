package cz.elvitro.camelot.managers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the login state: the active passcode context and whether the fool PIN is unlocked.
 */
public class LoginManager {

    private Logger log = LoggerFactory.getLogger(getClass());

    private static LoginManager instance;

    public final ObservableBoolean foolPinUnlocked = new ObservableBoolean(false);

    public final ObservableField<PasscodeContext> passcodeContext = new ObservableField<>();

    /**
     * Lazy singleton without synchronization; meant to be reached from one thread.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Checks the passcode
     * @param passcode the password to be verified
     * @return the passcode context matching the passcode
     */
    public PasscodeContext checkPasscode(String passcode) {
        log.info("LoginManager.checkPasscode");
        return PasscodeManager.getInstance().checkPasscode(passcode);
    }

    /**
     * Sets up this object with the correct passcode context and sets the fool PIN to a known value.
     * @param passcodeContext the passcodeContext
     */
    public void login(PasscodeContext passcodeContext) {
        log.info("LoginManager.login: passcodeId: " + passcodeContext.getPasscodeId() + ", isFoolPIN: " + passcodeContext.isFoolPin);

        // A fool PIN login keeps the previous passcode context, so the data seen before stays
        // active; only a real passcode replaces the context and locks the fool PIN.
        if (passcodeContext.isFoolPin) {
            this.foolPinUnlocked.set(true);
        } else {
            this.passcodeContext.set(passcodeContext);
            this.foolPinUnlocked.set(false);
        }
     }

    /**
     * Clears the passcode context and locks the fool PIN.
     */
    public void logout() {
        log.info("LoginManager.logout");
        // Both states are reset, so nothing tied to a passcode stays reachable after logout.
        this.foolPinUnlocked.set(false);
        this.passcodeContext.set(null);
    }
}
