/*
 * Drives the backup-restore page: the user enters a backup code plus a password or seals, starts
 * the restore, follows its progress and can abort it. The bound fields hold the inputs, and
 * changes to any of them recompute whether start is enabled. confirmAction hands the inputs to a
 * new BackupManager and follows two callbacks: one per progress step, which also checks the abort
 * flag set by abortAction, and one with the final result, which sets the state and message.
 */
package cz.elvitro.camelot.viewmodels.backuprestore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.managers.datatransfer.BackupManager;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel;

import java.util.List;

import mvvm.ViewModelBase;

public class RestoreViewModel extends RestoreBackupViewModelBase {

    //region State enum
    public enum RestoreStateEnum {
        Initial,
        CheckingBackupCode,
        DownloadingBackup,
        Success
    }
    //endregion

    //region Fields
    public final ObservableField<RestoreStateEnum> state = new ObservableField<>();

    public final ObservableField<String> backupCode = new ObservableField<>();
    public final ObservableField<String> backupPassword = new ObservableField<>();
    public final ObservableField<List<String>> seals = new ObservableField<>();

    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableInt progress = new ObservableInt(-1);

    public final ObservableBoolean isStartEnabled = new ObservableBoolean();

    public final ObservableField<Bitmap> sealStatusImage = new ObservableField<>();


    /**
     * Set only once the user confirms the abort question, and read only in the next progress
     * callback, so an abort takes effect at the next progress step.
     */
    boolean abortRequested = false;

    /**
     * Filled by the seals entry page; if present after a successful restore, it is passed to
     * checkEPuk.
     */
    PasscodeContext unlockedContext = null;
    //endregion

    //region Constructor
    public RestoreViewModel(@Nullable ViewModelBase parent, FileItemModelManager fileManager) {
        super(parent, fileManager);

        state.set(RestoreStateEnum.Initial);

        message.set(localize(R.string.restore_seals_enter));

        this.sealStatusImage.set(BitmapFactory.decodeResource(context.getResources(), R.drawable.image_seal_chat_left));

        // The stored code is set before the callback below is registered, so this set does not run
        // setStartButtonEnabled and start stays disabled until one of the three fields changes.
        backupCode.set(UserDataManager.getInstance().getLastBackupCode());
        backupCode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setStartButtonEnabled();
            }
        });

        backupPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setStartButtonEnabled();
            }
        });

        seals.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setStartButtonEnabled();
            }
        });
    }
    //endregion

    //region Public methods
    @Override
    public int getViewId() {
        return R.layout.page_restore;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Only an active download asks for confirmation and swallows the back press;
        // CheckingBackupCode and the other states go to the base handling.
        if (state.get() == RestoreStateEnum.DownloadingBackup) {
            abortAction();
            return true;
        }

        return super.onBackPressed();
    }
    //endregion

    //region Methods
    public void sealsAction() {

        getPresenter().push(new SealsEntryViewModel(this, null, (seals, unlockedContext) -> {
            // Setting seals fires its change callback, so start can become enabled with a code and
            // no password.
            RestoreViewModel.this.seals.set(seals);
            RestoreViewModel.this.unlockedContext = unlockedContext;
            RestoreViewModel.this.message.set(localize(R.string.restore_seals_ready));
            RestoreViewModel.this.sealStatusImage.set(BitmapFactory.decodeResource(RestoreViewModel.this.context.getResources(), R.drawable.image_seal_chat_full));
            getPresenter().pop();
        }));
    }

    public void confirmAction() {
        // Reset so an abort confirmed during an earlier run does not stop this one at its first
        // progress step.
        abortRequested = false;

        AnalyticsManager.getInstance().logEvent("restore_download_started");
        state.set(RestoreStateEnum.CheckingBackupCode);
        hideKeyboard();

        BackupManager backupManager = new BackupManager();

        RestoreViewModel _this = this;
        // The progress callback returns false on abort or error and true after a progress update;
        // each early exit puts the page back to Initial.
        backupManager.restore(backupCode.get(), backupPassword.get(), seals.get(), (progress, error) -> {

            /// abort requested
            if (_this.abortRequested) {
                _this.log.info("RestoreBackupViewController - startAction - abort requested");
                _this.state.set(RestoreStateEnum.Initial);
                _this.message.set(_this.localize(R.string.restore_seals_enter));

                return false;
            }

            /// show error
            if (error) {
                _this.log.info("RestoreBackupViewController - startAction - error");
                AnalyticsManager.getInstance().logEvent("restore_download_error");

                _this.message.set(_this.localize(R.string.restore_error_transfer));
                _this.state.set(RestoreStateEnum.Initial);
                return false;
            }

            // The state only becomes DownloadingBackup on the first progress report, which is what
            // lets onBackPressed offer the abort.
            _this.message.set(_this.localize(R.string.restore_status_downloading, progress));
            _this.state.set(RestoreStateEnum.DownloadingBackup);
            _this.progress.set(progress);
            return true;
        }, (result) -> {
            _this.log.info("RestoreBackupViewController - startAction - result:%d", result);

            /// reload passcodes and files regardless of the result
            PasscodeManager.getInstance().load();
            _this.fileManager.loadRoot();

            switch (result) {
                case Success:
                    AnalyticsManager.getInstance().logEvent("restore_success");

                    _this.state.set(RestoreStateEnum.Success);
                    // Shows 100 even if the last progress report was lower.
                    _this.message.set(_this.localize(R.string.restore_status_downloading, 100));

                    if (_this.unlockedContext != null)
                        PasscodeManager.getInstance().checkEPuk(_this.unlockedContext);

                    // The page stack is unwound to the root only after the user dismisses the
                    // success alert.
                    AlertUtils.showSimpleAlert(_this.context, _this.localize(R.string.general_success), _this.localize(R.string.restore_success_message), () -> _this.getPresenter().popToRoot());
                    break;
                case Failed:
                    _this.state.set(RestoreStateEnum.Initial);
                    _this.message.set(_this.localize(R.string.restore_error_transfer));
                    break;
                case NotFound:
                    _this.state.set(RestoreStateEnum.Initial);
                    _this.message.set(_this.localize(R.string.restore_error_notfound));
                    break;
                // Conflict shows the same not-found message as NotFound.
                case Conflict:
                    _this.state.set(RestoreStateEnum.Initial);
                    _this.message.set(_this.localize(R.string.restore_error_notfound));
                    break;
                case CryptoFailed:
                    _this.state.set(RestoreStateEnum.Initial);
                    _this.message.set(_this.localize(R.string.restore_error_crypto_failed));
                    break;
                // Any other result leaves state and message as the progress callback last set
                // them.
                default:
                break;
            }
        });
    }

    public void abortAction() {

        // Only the runnable given here sets the flag; the download keeps running until the next
        // progress callback sees it.
        AlertUtils.showQuestionAlert(context, localize(R.string.restore_abort_title), localize(R.string.restore_abort_message), localize(R.string.general_yes), localize(R.string.general_no), new Runnable() {
            @Override
            public void run() {
                abortRequested = true;
                log.info("RestoreBackupViewController - abortAction - abort requested");
            }
        });
    }
    //endregion

    //region Private methods
    private void setStartButtonEnabled() {
        // Needs a non-empty code and either a non-empty password or a seal list; a non-null empty
        // list also counts. Example: code "A1", empty password, seals null gives false; after the
        // seals page returns a list it becomes true.
        boolean enabled = !TextUtils.isEmpty(backupCode.get()) &&
                (!TextUtils.isEmpty(backupPassword.get()) || seals.get() != null);
        isStartEnabled.set(enabled);
    }
    //endregion
}
