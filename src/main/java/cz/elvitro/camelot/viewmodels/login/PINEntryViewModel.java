/*
 * Unlock screen that accepts a passcode, a biometric prompt or a set of seals. On success it logs
 * in through LoginManager, stores an access log entry and pops itself, optionally offering to open
 * the access log. While PasscodeManager's passcodeLock holds a future date, a one-second timer
 * keeps isUnlocked false and refreshes a countdown message. The timer stops once the lock passes
 * or is cleared. The lock callback and the timer are attached in onAppearing and detached in
 * onDisappearing.
 */
package cz.elvitro.camelot.viewmodels.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.userdata.AccessLogEntry;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.AccessLogViewModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import mvvm.ViewModelBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PINEntryViewModel extends CamelotViewModelBase {

    public ObservableField<String> passcode = new ObservableField<>();

    /**
     * True until checkPasscodeLock finds an active lock.
     */
    public ObservableBoolean isUnlocked = new ObservableBoolean(true);

    public ObservableField<String> message = new ObservableField<>();

    private Timer passcodeTimer;

    private Logger log = LoggerFactory.getLogger(getClass());

    // Reacts when a lock is set or cleared while this page is shown, starting or stopping the
    // countdown.
    private final Observable.OnPropertyChangedCallback passcodeLockCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            passcodeLockChanged();
        }
    };

    public PINEntryViewModel(@Nullable ViewModelBase parent) {
        super(parent);

        // Evaluates the lock once so the fields are right before the page appears; if a lock is
        // set, the timer also starts here.
        this.passcodeLockChanged();
    }

    @Override
    public void onAppearing() {
        super.onAppearing();

        PasscodeManager.getInstance().passcodeLock.addOnPropertyChangedCallback(passcodeLockCallback);
        // Starts even with no lock; the first tick runs immediately and stops the timer again if
        // no lock is active.
        startTimer();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        PasscodeManager.getInstance().passcodeLock.removeOnPropertyChangedCallback(passcodeLockCallback);
        stopTimer();
    }

    @Override
    public boolean onBackPressed() {
        // Backing out closes the page without the access log warning, then continues with the base
        // handling.
        close(false);
        return super.onBackPressed();
    }

    public boolean hasBiometryLogin() {
        return (SystemUtils.isBiometrySupported(context) && PasscodeManager.getInstance().hasBiometricPasscode());
    }

    public void confirmAction() {
        // An empty or null passcode is ignored.
        if(!TextUtils.isEmpty(passcode.get())) {

            PasscodeContext passcodeContext = LoginManager.getInstance().checkPasscode(passcode.get());
            if(passcodeContext != null) {
                AnalyticsManager.getInstance().logEvent("passcode_entered_success");
                handlePasscodeLogin(passcodeContext);
            } else {
                // A wrong passcode is counted as a failed attempt and logged, and the field is
                // cleared so the user types again.
                PasscodeManager.getInstance().storeWrongAttemt();
                PasscodeManager.getInstance().storeAccessEntry(AccessLogEntry.AccessLogStatusEnum.FailPasscode.getRawValue());

                passcode.set(null);
            }
        }
    }

    public void biometricsAction() {
        final BiometricPrompt.PromptInfo promptInfo  = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(localize(R.string.general_appname))
                .setSubtitle(localize(R.string.passcode_enter_biometry_login_title_android))
                .setDescription(localize(R.string.passcode_enter_biometry_login_message_android))
                .setNegativeButtonText(localize(R.string.general_cancel))
                .build();

        // Runs prompt callbacks directly on whatever thread BiometricPrompt delivers them on.
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };

        BiometricPrompt biometricPrompt = new BiometricPrompt(MainActivity.getInstance(), executor, new BiometricPrompt.AuthenticationCallback() {

            // Errors and failed matches only call the base class, so the page stays as it is and
            // the user can retry or use another method.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Proceeds only when the result carries the cipher; a null context from
                // tryBiometricLogin means no login and no access log entry.
                if(result != null && result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    PasscodeContext passcodeContext = PasscodeManager.getInstance().tryBiometricLogin(result.getCryptoObject().getCipher());
                    if(passcodeContext != null) {
                        AnalyticsManager.getInstance().logEvent("passcode_biometrics_success");
                        handlePasscodeLogin(passcodeContext);
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // Wraps the cipher from PasscodeManager so a successful authentication returns it in the
        // result for tryBiometricLogin.
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(PasscodeManager.getInstance().createBiometricLoginCipher()));
    }

    public void onEditTextDone() {
        if(!TextUtils.isEmpty(passcode.get())) {
            confirmAction();
        }
    }

    public void sealsAction() {
        // Asks for the number of seals PasscodeManager needs; the result code is ignored and only
        // the entered seals are checked.
        getPresenter().push(new SealsEntryViewModel(this, PasscodeManager.getInstance().getNumberOfSealsNeeded(), (seals, resultCode) -> sealsCompletion(seals)));
    }

    private void sealsCompletion(ArrayList<String> seals) {
        PasscodeContext passcodeContext = PasscodeManager.getInstance().checkPasscodeUsingSeals(seals);
        if (passcodeContext != null) {
            log.info("SealsEntryViewController - unlockAction - success");

            AnalyticsManager.getInstance().logEvent("seals_login_success");

            // Checked before this login's entry is stored, in the same order as
            // handlePasscodeLogin.
            boolean showCritalAccessLogAlert = PasscodeManager.getInstance().checForAccessLogAlert(passcodeContext);
            PasscodeManager.getInstance().storeAccessEntry(AccessLogEntry.AccessLogStatusEnum.SuccessSeals.getRawValue());

            // Login and close happen only after the user dismisses the success alert.
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.general_success), localize(R.string.seals_login_success_message), () -> {
                LoginManager.getInstance().login(passcodeContext);
                close(showCritalAccessLogAlert);
            });

        } else {
            log.info("SealsEntryViewController - unlockAction - failed");

            AnalyticsManager.getInstance().logEvent("seals_login_failed");

            // Unlike a wrong passcode, wrong seals are logged but not counted as a wrong attempt.
            PasscodeManager.getInstance().storeAccessEntry(AccessLogEntry.AccessLogStatusEnum.FailSeals.getRawValue());

            //entered wrong seals
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.general_error), localize(R.string.seals_login_error_message));
        }
    }

    private void startTimer() {
        // The guard avoids a second Timer when both the constructor and onAppearing start it.
        if(passcodeTimer == null) {
            passcodeTimer = new Timer();
            // Ticks every 1000 ms with no initial delay, on the Timer's own background thread.
            passcodeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkPasscodeLock();
                }
            }, 0, 1000);
        }
    }

    private void stopTimer() {
        if(passcodeTimer != null) {
            passcodeTimer.cancel();
        }
        // Cleared because a cancelled Timer cannot be scheduled again, so startTimer must create a
        // new one.
        passcodeTimer = null;
    }

    private void passcodeLockChanged() {
        if(PasscodeManager.getInstance().passcodeLock.get() != null) {
            checkPasscodeLock();
            startTimer();
        } else {
            stopTimer();
        }
    }

    private void checkPasscodeLock() {
        Date passcodeLock = PasscodeManager.getInstance().passcodeLock.get();

        // A lock time at or before now counts as unlocked.
        if(passcodeLock != null && passcodeLock.after(new Date())) {
            isUnlocked.set(false);
            message.set(localize(R.string.passcode_enter_locked) + getFormattedTimer(passcodeLock));
        } else {
            isUnlocked.set(true);
            message.set(localize(R.string.passcode_enter_message_init_android));
            // Stops ticking once the lock has passed; this can run from inside the timer's own
            // task.
            stopTimer();
        }
    }

    private void handlePasscodeLogin(PasscodeContext passcodeContext) {
        boolean showCritalAccessLogAlert = PasscodeManager.getInstance().checForAccessLogAlert(passcodeContext);
        PasscodeManager.getInstance().storeAccessEntry(AccessLogEntry.AccessLogStatusEnum.SuccessPasscode.getRawValue());
        LoginManager.getInstance().login(passcodeContext);
        close(showCritalAccessLogAlert);
    }

    private void close(boolean showAccessLogWarning) {
        hideKeyboard();
        // Pops before showing the alert, so the alert appears over the previous page, and
        // accepting it pushes the access log.
        getPresenter().pop();

        if(showAccessLogWarning) {
            AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.accesslog_warning_title), localize(R.string.accesslog_warning_message), localize(R.string.accesslog_warning_open), localize(R.string.general_cancel), () -> {
                getPresenter().push(new AccessLogViewModel(this));
            });
        }
    }

    @SuppressLint("DefaultLocale")
    private String getFormattedTimer(Date passcodeLock) {
        // Integer division truncates, so a lock 3725.9 s ahead gives 3725 s.
        long seconds = (passcodeLock.getTime() - new Date().getTime()) / 1000;

        final long secondRemainder = seconds % 60;
        final long totalMinutes = seconds / 60;
        final long minuteRemainder = totalMinutes % 60;
        final long totalHours = totalMinutes / 60;
        final long hourRemainder = totalHours % 24;
        // Holds whole days expressed in hours, so days fold into the hours field. For 90061 s:
        // seconds 1, minutes 1, totalHours 25, hourRemainder 1, totalDays 24, hours 25, giving
        // "25:01:01".
        final long totalDays = 24 * (totalHours / 24);
        final long hours = totalDays + hourRemainder;

        // %02d pads to two digits at minimum; hours of 100 or more print in full.
        String text = String.format("%02d:%02d:%02d", hours, minuteRemainder, secondRemainder);

        return text;
    }

    @Override
    public int getViewId() {
        return R.layout.page_pin_entry;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean shouldLockPortraitOrientation() {
        // Keeps the entry screen in portrait.
        return true;
    }
}
