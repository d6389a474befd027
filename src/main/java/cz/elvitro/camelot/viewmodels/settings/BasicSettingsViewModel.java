/*
 * Builds the main settings page as a list of rows and reacts to the rows' actions. The constructor
 * fills the list once, from the login state at that moment, so the security and angel sections
 * depend on whether a passcode context existed then. Two observers tie the page to shared state.
 * One applies a newly picked theme and offers a restart. The other is attached in onAppearing and
 * detached in onDisappearing, and keeps the plan label in step with the stored plan. Backup,
 * restore, wipe and the other actions go through the presenter, the alert helpers and the
 * singleton managers.
 */
package cz.elvitro.camelot.viewmodels.settings;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.managers.PlanLimitationManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.settings.SettingPickerItem;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsPickerItemModel;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.ProgressDialogUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel;
import cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel;
import cz.elvitro.camelot.viewmodels.purchases.StoragePlansPurchasesViewModel;
import cz.elvitro.camelot.viewmodels.seals.MySealsViewModel;
import cz.elvitro.camelot.viewmodels.seals.ReceivedSealsViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;

import java.util.ArrayList;
import java.util.stream.Collectors;

import mvvm.Dispatcher;
import mvvm.ViewModelBase;

public class BasicSettingsViewModel extends SettingsViewModelBase
{
    /**
     * Starts at the theme already in use, so the picker opens on it. This value is set before the
     * constructor adds the change observer, so it never triggers a theme switch or a restart
     * prompt.
     */
    public final ObservableField<SettingPickerItem> selectedTheme = new ObservableField<>(new SettingPickerItem(ThemeManager.getInstance().getCurrentTheme().getId(), ThemeManager.getInstance().getCurrentTheme().getName()));
    /**
     * Text shown by the current-plan row. The row holds this same field, so each set here updates
     * the row.
     */
    public final ObservableField<String> currentPlanName = new ObservableField<>();

    /**
     * File model manager handed to the backup and restore pages and reloaded from the root after a
     * wipe.
     */
    private FileItemModelManager manager;

    public BasicSettingsViewModel(@Nullable ViewModelBase parentViewModel, FileItemModelManager manager) {
        super(parentViewModel);
        this.manager = manager;

        this.title.set(this.localize(R.string.settings_title));

        // Sections are built before the theme observer is attached and before the plan name is
        // first set. The plan row holds currentPlanName itself, so filling it afterwards still
        // shows.
        this.createSections();

        this.selectedTheme.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The new picker value is applied to ThemeManager at once. The question below only
                // decides whether the app restarts now; answering no keeps the new theme set
                // without a restart.
                ThemeManager.getInstance().setTheme(BasicSettingsViewModel.this.selectedTheme.get().getId());
                AlertUtils.showQuestionAlert(
                        BasicSettingsViewModel.this.getPresenter().getContext(),
                        localize(R.string.settings_theme_restart_title),
                        localize(R.string.settings_theme_restart_message),
                        localize(R.string.general_yes),
                        localize(R.string.general_no),
                        () -> {
                            // Logging out before restarting means the restarted app begins without
                            // the current session.
                            LoginManager.getInstance().logout();
                            MainActivity.getInstance().restart();
                        }
                );
            }
        });

        // Gives the plan row a label before the page first appears; onAppearing sets it again.
        setCurrentStoragePlanName();
    }

    // Keeps the plan row label current when the stored plan changes while this page is showing.
    private final Observable.OnPropertyChangedCallback storagePlanCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            setCurrentStoragePlanName();
        }
    };

    @Override
    public void onAppearing() {
        super.onAppearing();
        UserDataManager.getInstance().storagePlan.addOnPropertyChangedCallback(storagePlanCallback);
        setCurrentStoragePlanName();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        UserDataManager.getInstance().storagePlan.removeOnPropertyChangedCallback(storagePlanCallback);
    }

    /**
     * Reads the stored plan id and writes the matching localized label into currentPlanName. For
     * example, plan 2 becomes the plan title formatted with 5, while 0 or 7 fall through to the
     * no-plan text.
     */
    private void setCurrentStoragePlanName() {
        // Plan ids 1-3 map to their box counts; anything else is shown as no plan
        switch (UserDataManager.getInstance().storagePlan.get().shortValue()) {
            case 1:
                this.currentPlanName.set(this.localize(R.string.subscriptions_plan_title, 1));
                break;
            case 2:
                this.currentPlanName.set(this.localize(R.string.subscriptions_plan_title, 5));
                break;
            case 3:
                this.currentPlanName.set(this.localize(R.string.subscriptions_plan_title, 15));
                break;
            default:
                // The no-plan string is formatted with 100 as its argument.
                this.currentPlanName.set(this.localize(R.string.subscription_plan_none, 100));
                break;
        }
    }

    /**
     * Assembles the rows in display order and hands them to the base class in one call; the order
     * of the add calls is the order on screen.
     */
    private void createSections() {
        ArrayList<SettingsItemModelBase> sections = new ArrayList<>();
        PasscodeContext passcodeContext = LoginManager.getInstance().passcodeContext.get();

        // The security row is added only while LoginManager reports a passcode context.
        if (passcodeContext != null) {
            sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_security_header)));

            BasicSettingsViewModel selfRef = this;
            sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_security_security), new ObservableField<>(""), () -> selfRef.getPresenter().push(new SecuritySettingsViewModel(selfRef))));
        }

        // The angel seal rows need a passcode context that is also a PUK; a non-PUK context shows
        // the security row but not these.
        if (passcodeContext != null && passcodeContext.isPuk()) {
            sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_angels_header)));

            BasicSettingsViewModel selfRef = this;
            sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_angels_myseals), new ObservableField<>(""), () -> selfRef.getPresenter().push(new MySealsViewModel(selfRef))));
            sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_angels_receivedseals), new ObservableField<>(""), () -> selfRef.getPresenter().push(new ReceivedSealsViewModel(selfRef))));
            sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_section_angels_footer)));
        }

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_plan_header)));

        // selfRef is the same object as this. The row lambdas use it to reach the presenter when a
        // row is tapped, not when the list is built.
        BasicSettingsViewModel selfRef = this;
        sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_plan_current_title), currentPlanName, () -> selfRef.getPresenter().push(new StoragePlansPurchasesViewModel(selfRef))));
        
        sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_section_plan_footer)));

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_backuprestore_header)));
        sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_backuprestore_backup), new ObservableField<>(""), () -> selfRef.backupAction()));
        sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_backuprestore_restore), new ObservableField<>(""), () -> selfRef.restoreAction()));
        sections.add(new SettingsFooterItemModel(this.localize(R.string.settings_section_backuprestore_footer)));

        // Turns each available theme into a picker item with the same id and name, in the order
        // ThemeManager returns them; the picker writes its selection into selectedTheme.
        ArrayList<SettingPickerItem> themes = new ArrayList<>(
                ThemeManager.getInstance().getAvailableThemes().stream()
                        .map(baseTheme -> new SettingPickerItem(baseTheme.getId(), baseTheme.getName()))
                        .collect(Collectors.toList())
        );

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_theme_header)));
        sections.add(new SettingsPickerItemModel(this.localize(R.string.settings_section_theme_scheme), themes, this.selectedTheme));

        sections.add(new SettingsHeaderItemModel(this.localize(R.string.settings_section_about_header)));
        // The version row has no action and shows the app version read when the page is built.
        sections.add(new SettingsTextItemModel(this.localize(R.string.settings_section_about_version), new ObservableField<>(SystemUtils.getAppVersion())));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_show_tutorial), () -> selfRef.showTutorialAction()));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_show_releasenotes), () -> selfRef.showReleaseNotesAction()));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_contactus), () -> selfRef.contactAction()));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_recommend), () -> selfRef.recommendAction()));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_wipe), () -> selfRef.wipeAction(), true));
        sections.add(new SettingsButtonItemModel(null, this.localize(R.string.settings_section_about_sendlog), () -> selfRef.sendDebugLogAction()));

        this.createAndAddSections(sections);
    }

    private void backupAction() {
        // Backup is only offered with no passcode context; when one is active, an alert is shown
        // and no page is pushed.
        if (LoginManager.getInstance().passcodeContext.get() != null) {
            AlertUtils.showSimpleAlert(this.context, this.localize(R.string.general_appname), this.localize(R.string.backup_only_in_public));
        } else {
            this.getPresenter().push(new BackupViewModel(this, this.manager));
        }
    }

    private void restoreAction() {
        // Same rule as backup: restore opens only when no passcode context is active.
        if (LoginManager.getInstance().passcodeContext.get() != null) {
            AlertUtils.showSimpleAlert(this.context, this.localize(R.string.general_appname), this.localize(R.string.restore_only_in_public));
        } else {
            this.getPresenter().push(new RestoreViewModel(this, this.manager));
        }
    }

    private void showTutorialAction() {
        this.getPresenter().push(new TutorialViewModel(this, null));
    }

    private void showReleaseNotesAction() {
        AlertUtils.showReleaseNotesAlert(this.getPresenter().getContext());
    }

    private void contactAction() {
        SystemUtils.openUrlString(this.getPresenter().getContext(), this.localize(R.string.general_url_contact));
    }

    private void recommendAction() {
        ShareUtils.share(
                this.getPresenter().getContext(),
                this.localize(R.string.settings_section_about_recommend_message),
                SystemUtils.getGooglePlayUrl()
        );
    }

    /**
     * Asks for confirmation first; nothing is cleared unless the user answers yes.
     */
    private void wipeAction() {
        BasicSettingsViewModel selfRef = this;
        AlertUtils.showQuestionAlert(
                this.getPresenter().getContext(),
                this.localize(R.string.settings_section_about_wipe),
                this.localize(R.string.settings_section_about_wipe_message),
                this.localize(R.string.general_yes),
                this.localize(R.string.general_cancel),
                () -> {
                    AnalyticsManager.getInstance().logEvent("settings_reset");
                    // The steps below run in the clean callback, after PersistenceManager has
                    // reported back.
                    PersistenceManager.getInstance().clean((success) -> {
                        // The progress dialog appears only once clean has called back, and stays
                        // up for the fixed delay below.
                        Runnable hideProgress = ProgressDialogUtils.showIndeterminateLoading(
                                selfRef.getPresenter().getContext(),
                                selfRef.localize(R.string.settings_section_about_wipe)
                        );

                        // Session, passcodes, access log and the cached total size are reset so
                        // these managers hold no data from before the wipe; loadRoot then reloads
                        // the file listing.
                        LoginManager.getInstance().logout();
                        PasscodeManager.getInstance().clean();
                        UserDataManager.getInstance().deleteAccessLog();
                        PlanLimitationManager.getInstance().invalidateTotalSizeCache();

                        this.manager.loadRoot();

                        // After 3000 ms on the UI thread, the progress dialog is hidden and
                        // navigation returns to the root page.
                        Dispatcher.runOnUIthread(() -> {
                            hideProgress.run();
                            selfRef.getPresenter().popToRoot();
                        }, 3000);
                    });
                }
        );
    }

    private void sendDebugLogAction() {
        // Passes the support URL and the fixed label to SystemUtils.sendFeedback, which composes
        // the message.
        SystemUtils.sendFeedback(this.context, this.localize(R.string.general_url_support), "CAMELOT log");
    }
}
