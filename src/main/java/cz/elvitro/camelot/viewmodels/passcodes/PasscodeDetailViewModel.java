/*
 * Backs a settings-style page that creates a passcode when constructed with a null context, and
 * edits an existing one otherwise. The constructor picks the title and copies the context into the
 * bound fields through handlePasscodeChanged, which also wires the property observers. It then
 * builds the list of sections once for the chosen mode. In the new flow the switches are only
 * collected and applied together by createPasscodeAction; in the edit flow each switch writes
 * straight to PasscodeManager as it changes. When stored data changes, the optional
 * passcodeChanged callback is run so the page that opened this one can reload.
 */
package cz.elvitro.camelot.viewmodels.passcodes;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.settings.SettingsBoolItemModel;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;
import cz.elvitro.camelot.models.settings.SettingsEditTextItemModel;
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.userdata.AccessLogEntry;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

import java.util.ArrayList;
import java.util.Date;

import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class PasscodeDetailViewModel extends SettingsViewModelBase {
    /**
     * Null means the new-passcode flow. isNewPasscodeFlow and the other mode tests read this field
     * each time they are called.
     */
    public final ObservableField<PasscodeContext> passcodeContext = new ObservableField<>();
    public final ObservableField<String> passcodeName = new ObservableField<>();
    /**
     * In the edit flow this holds a localized mask rather than the stored phrase; in the new flow
     * it is bound to the passcode input.
     */
    public final ObservableField<String> passcodePhrase = new ObservableField<>();
    public final ObservableBoolean isEPuk = new ObservableBoolean(false);
    public final ObservableBoolean isFoolPin = new ObservableBoolean(false);
    public final ObservableBoolean deleteAfterEpuk = new ObservableBoolean(false);
    public final ObservableBoolean isTouchID = new ObservableBoolean(false);

    /**
     * Optional and may be null; every call site checks it before running it.
     */
    private Runnable passcodeChanged;

    public PasscodeDetailViewModel(@Nullable ViewModelBase parentViewModel, PasscodeContext passcodeContext, Runnable passcodeChanged) {
        super(parentViewModel);

        this.passcodeContext.set(passcodeContext);
        this.passcodeChanged = passcodeChanged;

        title.set(localize(isNewPasscodeFlow() ? R.string.passcode_detail_title_new : R.string.passcode_detail_title_edit));

        // Runs before the field observer below is added, so this first fill does not trigger
        // itself again.
        handlePasscodeChanged();

        // A later replacement of the context refills the bound fields through
        // handlePasscodeChanged.
        this.passcodeContext.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handlePasscodeChanged();
            }
        });

        createSections();
    }

    private void createSections() {
        createAndAddSections(isNewPasscodeFlow() ? createSectionsForNewPasscode() : createSectionsForEditPasscode());
    }

    /**
     * With no context, only the new-flow exclusivity between the ePUK and fool PIN switches is
     * wired. With a context, the fields are filled first and the update observers registered
     * afterwards, so loading the stored flags does not write them back to PasscodeManager or run
     * passcodeChanged.
     */
    private void handlePasscodeChanged() {
        PasscodeContext passcodeContext = this.passcodeContext.get();
        if (passcodeContext == null) {
            registerNewPasscodePropertiesObserving();
            return;
        }

        passcodeName.set(passcodeContext.getName());
        passcodePhrase.set(localize(R.string.passcode_detail_password_stars));
        isEPuk.set(passcodeContext.isEPuk());
        isFoolPin.set(passcodeContext.getFoolPin());
        deleteAfterEpuk.set(passcodeContext.getEpukProtected());
        isTouchID.set(passcodeContext.getBiometrics());

        registerUpdatePasscodePropertiesObserving();
    }

    private boolean isNewPasscodeFlow() {
        return passcodeContext.get() == null;
    }

    private boolean isFoolPinFlow() {
        return passcodeContext.get() != null && passcodeContext.get().getFoolPin();
    }

    /**
     * True only when the logged-in context is a PUK and the edited passcode is a different one,
     * e.g. logged in with PUK id A while viewing id B. isEpukEnabled below uses the same
     * condition.
     */
    private boolean isContinueWithPasscodeEnabled() {
        PasscodeContext puk = LoginManager.getInstance().passcodeContext.get();
        PasscodeContext passcode = passcodeContext.get();
        return puk != null && puk.isPuk() && passcode != null && !passcode.getPasscodeId().equals(puk.getPasscodeId());
    }

    private boolean isEpukEnabled() {
        PasscodeContext puk = LoginManager.getInstance().passcodeContext.get();
        PasscodeContext passcode = passcodeContext.get();
        return puk != null && puk.isPuk() && passcode != null && !passcode.getPasscodeId().equals(puk.getPasscodeId());
    }

    private boolean currentIsPuk() {
        PasscodeContext passcode = passcodeContext.get();
        return passcode != null && passcode.isPuk();
    }

    private boolean currentIsEPuk() {
        PasscodeContext passcode = passcodeContext.get();
        return passcode != null && passcode.isEPuk();
    }

    /**
     * Validates, creates and configures a new passcode, then notifies the opener and closes the
     * page. An empty name or phrase, or a phrase that already matches a passcode, shows an alert
     * and stops before anything is stored.
     */
    public void createPasscodeAction() {
        String name = passcodeName.get();
        String phrase = passcodePhrase.get();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phrase)) {
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.passcode_detail_create_message_empty_title), localize(R.string.passcode_detail_create_message_empty_text));
            return;
        }

        if (PasscodeManager.getInstance().checkPasscode(phrase) != null) {
            AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.passcode_detail_new_conflict_message_title), localize(R.string.passcode_detail_new_conflict_message_text));
            return;
        }

        String newPasscodeId = PasscodeManager.getInstance().registerPasscode(phrase, name, isFoolPin.get());
        // Looked up again by phrase because the switches need the full context, such as its key
        // for biometrics, not just the id returned by registration.
        PasscodeContext newPasscodeContext = PasscodeManager.getInstance().checkPasscode(phrase);

        if (isEPuk.get()) { // register for ePUK after creating
            // ePUK registration is tied to the logged-in context and happens only when that
            // context is a PUK; otherwise the switch changes nothing in storage.
            PasscodeContext puk = LoginManager.getInstance().passcodeContext.get();
            if (puk.isPuk()) {
                PasscodeManager.getInstance().registerEPUKPasscode(newPasscodeId, puk);
            }
        }

        if (isTouchID.get()) {
            PasscodeManager.getInstance().useForBiometrics(newPasscodeId, newPasscodeContext.getKey());
        }

        // Only written when the switch is on; when it is off, nothing is stored for this flag
        // here.
        if (deleteAfterEpuk.get()) {
            PasscodeManager.getInstance().updateEpukProtected(newPasscodeContext, deleteAfterEpuk.get());
        }

        logPasscodeCreatingEvents();

        // Notifies the opener before this page is popped; the list page, for example, reloads its
        // items here.
        if (passcodeChanged != null) {
            passcodeChanged.run();
        }

        hideKeyboard();
        getPresenter().pop();
    }

    /**
     * Logs in as the viewed passcode and returns to the root page. The edit form offers this only
     * when isContinueWithPasscodeEnabled holds.
     */
    public void contiueWithPasscodeAction() {
        PasscodeContext passcode = passcodeContext.get();
        if (passcode != null) {
            AnalyticsManager.getInstance().logEvent("passcode_continue_as");
            LoginManager.getInstance().login(passcode);
            getPresenter().popToRoot();
        }
    }

    /**
     * Asks for confirmation first; the deletion, analytics and navigation run only in the yes
     * callback.
     */
    public void deletePasscodeAction() {
        PasscodeContext passcode = passcodeContext.get();
        if (passcode != null) {
            AlertUtils.showQuestionAlert(getPresenter().getContext(), localize(R.string.passcode_detail_delete_message_title), localize(R.string.passcode_detail_delete_message_text), localize(R.string.general_yes), localize(R.string.general_cancel), () -> {
                PasscodeManager.getInstance().deletePasscode(passcode);
                AnalyticsManager.getInstance().logEvent("passcode_deleted");

                // Deleting the logged-in passcode logs out and unwinds to the root. Any other
                // deletion only notifies the opener and pops this page.
                if (passcode.getPasscodeId().equals(LoginManager.getInstance().passcodeContext.get().getPasscodeId())) { // deleting current, go out
                    LoginManager.getInstance().logout();
                    getPresenter().popToRoot();
                } else {
                    if (passcodeChanged != null) {
                        passcodeChanged.run();
                    }
                    getPresenter().pop();
                }
            });
        }
    }

    /**
     * Edits the name through an input alert. An empty entry is ignored, and the bound name and the
     * opener are updated only when updateName reports success.
     */
    public void changeNameAction() {
        AlertUtils.showAlertWithInput(getPresenter().getContext()
                , localize(R.string.passcode_detail_edit_name_message_title)
                , localize(R.string.passcode_detail_edit_name_message_text)
                , 0, (String newName) -> {
                    PasscodeContext passcode = passcodeContext.get();
                    if (passcode != null && !TextUtils.isEmpty(newName)) {
                        if (PasscodeManager.getInstance().updateName(passcode, newName)) {
                            passcodeName.set(newName);

                            if (passcodeChanged != null) {
                                passcodeChanged.run();
                            }

                            AlertUtils.showSimpleAlert(getPresenter().getContext()
                                    , localize(R.string.passcode_detail_edit_success_message_title)
                                    , localize(R.string.passcode_detail_edit_success_message_text));
                        }
                    }
        });
    }

    /**
     * Edits the phrase through an input alert. An empty entry is ignored, and a phrase already
     * matching some passcode is rejected with the same conflict alert as in createPasscodeAction.
     */
    public void changePhraseAction() {
        AlertUtils.showAlertWithInput(getPresenter().getContext()
                , localize(R.string.passcode_detail_edit_passphrase_message_title)
                , localize(R.string.passcode_detail_edit_passphrase_message_text)
                , 0, (String newPhrase) -> {
            PasscodeContext passcode = passcodeContext.get();
            if (passcode != null && !TextUtils.isEmpty(newPhrase)) {
                if (PasscodeManager.getInstance().checkPasscode(newPhrase) != null) {
                    AlertUtils.showSimpleAlert(getPresenter().getContext(), localize(R.string.passcode_detail_new_conflict_message_title), localize(R.string.passcode_detail_new_conflict_message_text));
                    return;
                }

                if (PasscodeManager.getInstance().updatePhrase(passcode, newPhrase)) {
                    // The field keeps showing the mask, never the new phrase.
                    passcodePhrase.set(localize(R.string.passcode_detail_password_stars));

                    // When the edited passcode is the logged-in one, the logged-in context is
                    // given the edited context's key after the update.
                    if (passcode.getPasscodeId().equals(LoginManager.getInstance().passcodeContext.get().getPasscodeId())) {
                        LoginManager.getInstance().passcodeContext.get().setKey(passcode.getKey()); // Adjust current one
                    }

                    UserDataManager.getInstance().storeAccessLogEntry(new Date(), AccessLogEntry.AccessLogStatusEnum.PasscodeChanged.getRawValue()); // AccessLog - Passcode changed

                    AlertUtils.showSimpleAlert(getPresenter().getContext()
                            , localize(R.string.passcode_detail_edit_success_message_title)
                            , localize(R.string.passcode_detail_edit_success_message_text));
                }
            }
        });
    }

    /**
     * Keeps ePUK and fool PIN mutually exclusive while creating: turning one on turns the other
     * off. For example, fool PIN on and then ePUK on leaves only ePUK set. The fool PIN callback
     * then sees its own value false and does nothing, so the pair does not loop.
     */
    private void registerNewPasscodePropertiesObserving() {
        isEPuk.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isEPuk.get() && isFoolPin.get()) {
                    isFoolPin.set(false); // cant have
                }
            }
        });

        isFoolPin.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isFoolPin.get() && isEPuk.get()) {
                    isEPuk.set(false); // cant have
                }
            }
        });
    }

    /**
     * Edit-flow observers: each switch change is written to PasscodeManager at once, with no
     * confirm step, and the opener is notified. They must only be registered after the fields hold
     * the stored values, or loading would write those values back.
     */
    private void registerUpdatePasscodePropertiesObserving() {
        isEPuk.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String passcodeId = passcodeContext.get().getPasscodeId();
                PasscodeContext puk = LoginManager.getInstance().passcodeContext.get();
                // Registering and unregistering both pass the logged-in context as the PUK.
                if (isEPuk.get()) {
                    PasscodeManager.getInstance().registerEPUKPasscode(passcodeId, puk);
                } else {
                    PasscodeManager.getInstance().unregisterEPUKPasscode(passcodeId, puk);
                }
                if (passcodeChanged != null) {
                    passcodeChanged.run();
                }
            }
        });

        deleteAfterEpuk.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PasscodeContext passcodeContext1 = passcodeContext.get();
                PasscodeManager.getInstance().updateEpukProtected(passcodeContext1, deleteAfterEpuk.get());
                if (passcodeChanged != null) {
                    passcodeChanged.run();
                }
            }
        });

        isTouchID.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PasscodeContext passcodeContext1 = passcodeContext.get();
                // Skips when the stored flag already equals the switch, so a no-op change makes no
                // store call and runs no callback.
                if (passcodeContext1.getBiometrics() == isTouchID.get()) {
                    return; // no change
                }

                if (isTouchID.get()) {
                    PasscodeManager.getInstance().useForBiometrics(passcodeContext1.getPasscodeId(), passcodeContext1.getKey());
                } else {
                    // Switching off calls clearBiometrics, which takes no passcode id.
                    PasscodeManager.getInstance().clearBiometrics();
                }

                // The context's flag is updated after the store call so that the check above
                // compares against the new state on the next change.
                passcodeContext1.setBiometrics(isTouchID.get());

                if (passcodeChanged != null) {
                    passcodeChanged.run();
                }
            }
        });
    }

    /**
     * Builds the create form: name and phrase inputs, the ePUK switch, the fool PIN switch only
     * while PasscodeManager has none, the delete-after-ePUK switch, optional biometrics, and a
     * create button. The create action is also added as a menu action, so both paths run
     * createPasscodeAction.
     */
    private ArrayList<SettingsItemModelBase> createSectionsForNewPasscode() {
        ArrayList<SettingsItemModelBase> sections = new ArrayList<>();
        sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_properties_header)));
        sections.add(new SettingsEditTextItemModel(localize(R.string.passcode_detail_properties_name), passcodeName, localize(R.string.passcode_detail_properties_name_placeholder)));
        sections.add(new SettingsEditTextItemModel(localize(R.string.passcode_detail_properties_passcode), passcodePhrase, localize(R.string.passcode_detail_properties_passcode_placeholder)));

        sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_setup_header)));
        sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_setup_epuk), isEPuk));
        sections.add(new SettingsFooterItemModel(localize(R.string.passcode_detail_setup_epuk_footer)));

        sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_setup_header)));
        if (!PasscodeManager.getInstance().hasFoolPin()) { // no fool pin yet
            sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_setup_foolpin), isFoolPin));
        }

        sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_setup_deleteafterepuk), deleteAfterEpuk));
        sections.add(new SettingsFooterItemModel(localize(R.string.passcode_detail_setup_footer)));

        tryAddBiometrySection(sections);

        sections.add(new SettingsHeaderItemModel(null));
        sections.add(new SettingsButtonItemModel(null, localize(R.string.passcode_detail_create_button), () -> createPasscodeAction()));

        //update menuactions
        menuMenuActions.add(new MenuAction(0, localize(R.string.passcode_detail_create_button), (action) -> createPasscodeAction()));

        return sections;
    }

    private ArrayList<SettingsItemModelBase> createSectionsForEditPasscode() {
        ArrayList<SettingsItemModelBase> sections = new ArrayList<>();
        sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_properties_header)));
        // The name and phrase rows are buttons that show the bound value; tapping one opens the
        // matching input alert.
        sections.add(new SettingsButtonItemModel(passcodeName, new ObservableField<String>(localize(R.string.passcode_detail_changename)), () -> changeNameAction()));
        sections.add(new SettingsButtonItemModel(passcodePhrase, new ObservableField<String>(localize(R.string.passcode_detail_changepassword)), () -> changePhraseAction()));

        // The ePUK switch appears only when logged in as a PUK, viewing another passcode, and that
        // passcode is not a fool PIN.
        if (isEpukEnabled() && !isFoolPinFlow()) {
            sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_setup_header)));
            sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_setup_epuk), isEPuk));
            sections.add(new SettingsFooterItemModel(localize(R.string.passcode_detail_setup_epuk_footer)));
        }

        // The delete-after-ePUK switch is hidden for PUK and ePUK passcodes.
        if (!currentIsPuk() && !currentIsEPuk()) {
            sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_setup_header)));
            sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_setup_deleteafterepuk), deleteAfterEpuk));
            sections.add(new SettingsFooterItemModel(localize(R.string.passcode_detail_setup_footer)));
        }

        tryAddBiometrySection(sections);

        sections.add(new SettingsHeaderItemModel(null));

        if (isContinueWithPasscodeEnabled()) {
            sections.add(new SettingsButtonItemModel( null, localize(R.string.passcode_detail_login_button), () -> contiueWithPasscodeAction()));
        }

        // A PUK passcode gets no delete button.
        if(!currentIsPuk()) {
            sections.add(new SettingsButtonItemModel(null, localize(R.string.passcode_detail_delete_button), () -> deletePasscodeAction(), true));
        }

        return sections;
    }

    /**
     * Adds the biometrics header and switch only when SystemUtils reports support; otherwise
     * isTouchID is not shown and keeps its loaded value.
     */
    private void tryAddBiometrySection(ArrayList<SettingsItemModelBase> sections) {
        if (!SystemUtils.isBiometrySupported(context)) {
            return;
        }

        sections.add(new SettingsHeaderItemModel(localize(R.string.passcode_detail_biometric_header)));
        sections.add(new SettingsBoolItemModel(localize(R.string.passcode_detail_biometric_general), isTouchID));
    }

    /**
     * Logs one event per creation, and ePUK is checked before fool PIN. The new-flow observers
     * keep both from being on together.
     */
    private void logPasscodeCreatingEvents() {
        if (isEPuk.get()) {
            AnalyticsManager.getInstance().logEvent("passcode_created_epuk");
        } else if(isFoolPin.get()) {
            AnalyticsManager.getInstance().logEvent("passcode_created_foolpin");
        } else {
            AnalyticsManager.getInstance().logEvent("passcode_created");
        }
    }
}
