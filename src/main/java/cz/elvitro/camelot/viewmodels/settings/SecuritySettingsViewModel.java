/*
 * Builds the security settings page once, at construction, from the current passcode context. With
 * a context, a passcode row is added that opens the passcode list for a PUK and the context's own
 * detail page otherwise. The auto-logout picker also needs a PUK. The clipboard switch and the
 * access log row appear in every case.
 */
package cz.elvitro.camelot.viewmodels.settings;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.settings.SettingsBoolItemModel;
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsPickerItemModel;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.viewmodels.AccessLogViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.PasscodeDetailViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel;

import java.util.ArrayList;

import mvvm.ViewModelBase;

public class SecuritySettingsViewModel extends SettingsViewModelBase
{
    public SecuritySettingsViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        this.title.set(this.localize(R.string.settings_security_title));

        this.createSections();
    }

    private void createSections() {
        ArrayList<SettingsItemModelBase> sections = new ArrayList<>();
        // Read once. Both the choice of sections and the passcode row action use this captured
        // context, so a later login does not change a page that is already open.
        PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();

        if (passcodeContext != null) {
            sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_security_passcodes_header)));

            SecuritySettingsViewModel selfRef = this;
            sections.add(new SettingsTextItemModel(this.localize(R.string.settings_security_passcodes_passcode), new ObservableField<>(""), () -> {
                // A PUK manages all passcodes through the list; any other context can only open
                // its own passcode, which is passed in directly.
                if (passcodeContext.isPuk()) {
                    selfRef.getPresenter().push(new PasscodeListViewModel(selfRef));
                } else {
                    selfRef.getPresenter().push(new PasscodeDetailViewModel(selfRef, passcodeContext, null));
                }
            }));
            sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_security_passcodes_footer)));
        }

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_timeout_header)));
        // The switch is bound straight to the shared UserDataManager field, so toggling it changes
        // the setting without further code here.
        sections.add(new SettingsBoolItemModel(this.localize(R.string.settings_section_timeout_eraseclipboard), UserDataManager.getInstance().eraseClipboard));
        if (passcodeContext != null && passcodeContext.isPuk()) {
            // The options and the selected value both come from UserDataManager; the picker writes
            // the chosen timeout back into logoutTimeout.
            sections.add(new SettingsPickerItemModel(this.localize(R.string.settings_section_timeout_autologout), UserDataManager.getInstance().getLogoutTimeoutOptions(), UserDataManager.getInstance().logoutTimeout));
        }

        sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_section_timeout_footer)));

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_accesslog_header)));

        SecuritySettingsViewModel selfRef = this;
        // The access log row is shown whether or not a passcode context exists.
        sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_accesslog_log), new ObservableField<>(""), () -> selfRef.getPresenter().push(new AccessLogViewModel(selfRef))));
        sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_section_accesslog_footer)));

        this.createAndAddSections(sections);
    }
}
