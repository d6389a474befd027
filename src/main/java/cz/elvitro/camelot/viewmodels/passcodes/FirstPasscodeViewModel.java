/*
 * Drives the first-passcode setup page, where the user enters a name, which starts with a
 * localized default, and the same passcode twice. Each change to the three bound fields
 * re-notifies confirmEnabled, so confirm is enabled only while all three are non-empty. Confirming
 * checks that both entries match and registers the passcode. It then looks the passcode up through
 * LoginManager and, if found, logs in with it; after the success alert, this page is replaced by
 * the detail page for the new passcode.
 */
package cz.elvitro.camelot.viewmodels.passcodes;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import mvvm.ViewModelBase;

public class FirstPasscodeViewModel extends CamelotViewModelBase {
    public final ObservableField<String> passcodeNameValue = new ObservableField<>(localize(R.string.firstpasscode_name_init));
    public final ObservableField<String> firstPasscodeValue = new ObservableField<>();
    public final ObservableField<String> repeatPasscodeValue = new ObservableField<>();

    public FirstPasscodeViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        passcodeNameValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every input change re-notifies confirmEnabled so the confirm control
                // re-evaluates getConfirmEnabled.
                notifyPropertyChanged(BR.confirmEnabled);
            }
        });

        firstPasscodeValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(BR.confirmEnabled);
            }
        });

        repeatPasscodeValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(BR.confirmEnabled);
            }
        });
    }

    @Bindable
    public boolean getConfirmEnabled() {
        return !TextUtils.isEmpty(passcodeNameValue.get()) && !TextUtils.isEmpty(firstPasscodeValue.get()) && !TextUtils.isEmpty(repeatPasscodeValue.get());
    }

    /**
     * Called when the last input is finished. It uses the same all-fields-filled test as the
     * confirm control, so the keyboard never submits an incomplete form.
     */
    public void onLastEditTextDone() {
        if (getConfirmEnabled()) {
            confirmAction();
        }
    }

    public void confirmAction() {
        // A mismatch, e.g. "1234" against "1243", shows an alert and returns before anything is
        // registered.
        if (!firstPasscodeValue.get().equals(repeatPasscodeValue.get())) {
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.firstpasscode_message_notsame_title), localize(R.string.firstpasscode_message_notsame_message));
            return;
        }

        // Registered with false as the third argument, the flag that the detail page fills from
        // its fool PIN switch.
        PasscodeManager.getInstance().registerPasscode(firstPasscodeValue.get(), passcodeNameValue.get(), false);
        // The new passcode is looked up by its phrase to get the context to log in with; if the
        // lookup returns null, nothing further happens and no alert is shown.
        PasscodeContext passcodeContext = LoginManager.getInstance().checkPasscode(firstPasscodeValue.get());

        if (passcodeContext != null) {
            hideKeyboard();
            LoginManager.getInstance().login(passcodeContext);
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.firstpasscode_message_success_title), localize(R.string.firstpasscode_message_success_message), () -> {
                // Popping before pushing replaces this setup page with the detail page instead of
                // stacking on it. The detail page gets this page's parent and no change callback.
                getPresenter().pop();
                getPresenter().push(new PasscodeDetailViewModel(getParentViewModel(), passcodeContext, null));
            });
        }
    }

    @Override
    public int getViewId() {
        return R.layout.page_first_passcode;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean shouldLockPortraitOrientation() {
        return true;
    }
}
