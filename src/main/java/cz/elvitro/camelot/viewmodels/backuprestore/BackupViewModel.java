/*
 * Drives the backup page. On creation it starts an asynchronous count of how much data a backup
 * would hold and shows details of the last backup, if there is one. Once the user enters matching
 * passwords of at least eight characters, the start action passes the password and the previous
 * code to BackupManager.backup. The state moves Initial, CalculatingSize, SizeCalculated, then
 * UploadingBackup while progress arrives, ending in Success, Error, or back in SizeCalculated
 * after an abort. Aborting is cooperative: a confirmation dialog sets a flag that the next
 * progress callback reads. A success stores the code, date and size, and schedules a reminder 90
 * days after the backup date.
 */
package cz.elvitro.camelot.viewmodels.backuprestore;

import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.managers.datatransfer.BackupManager;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.utils.SystemUtils;

import java.util.Calendar;
import java.util.Date;

import mvvm.ViewModelBase;

import org.apache.commons.io.FileUtils;

public class BackupViewModel extends RestoreBackupViewModelBase {
    public static final int PASSWORD_MIN_LENGTH = 8;

    public enum BackupStateEnum { Initial, CalculatingSize, SizeCalculated, UploadingBackup, Success, Error };

    public final ObservableField<BackupStateEnum> state = new ObservableField<>();
    public final ObservableField<String> backupPassword = new ObservableField<>();
    /**
     * The 90 here is the same number of days used below for the validity date and the reminder.
     */
    public final ObservableField<String> description = new ObservableField<>(localize(R.string.backup_description, 90));
    public final ObservableField<String> confirmPassword = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    /**
     * -1 until the first progress callback reports a percentage.
     */
    public final ObservableInt progress = new ObservableInt(-1);
    public final ObservableLong size = new ObservableLong();
    public final ObservableField<String> sizeMessage = new ObservableField<>();
    public final ObservableBoolean startEnabled = new ObservableBoolean(false);
    public final ObservableBoolean hasPrevBackup = new ObservableBoolean(false);
    public final ObservableField<String> previousCode = new ObservableField<>();
    public final ObservableField<String> prevBackupCreated = new ObservableField<>();
    public final ObservableField<String> prevBackupValidity = new ObservableField<>();

    /**
     * Reset at the start of every backupAction, so an abort confirmed earlier does not cancel a
     * new upload.
     */
    boolean abortRequested = false;

    public BackupViewModel(@Nullable ViewModelBase parentViewModel, FileItemModelManager fileManager) {
        super(parentViewModel, fileManager);

        state.set(BackupStateEnum.Initial);
        backupPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int arg1) {
                checkStartEnabled();
            }
        });
        confirmPassword.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int arg1) {
                checkStartEnabled();
            }
        });

        // The size arrives later through a callback; until then the state stays CalculatingSize.
        calculateSize();
        initPrevBackupInfo();
    }

    public void sharePrevBackupAction() {
        ShareUtils.share(context, UserDataManager.getInstance().getLastBackupCode());
    }

    public void abortAction() {
        AlertUtils.showQuestionAlert(
                context,
                localize(R.string.backup_abort_title),
                localize(R.string.backup_abort_message),
                localize(R.string.general_yes),
                localize(R.string.general_no),
                new Runnable() {
                    @Override
                    public void run() {
                        // Only the "yes" answer sets the flag, and the upload keeps going until
                        // the next progress callback checks it.
                        abortRequested = true;
                        log.info("RestoreBackupViewController - abortAction - abort requested");
                    }
                }
        );
    }

    @Override
    public boolean onBackPressed() {
        // While uploading, back press asks whether to abort and returns true without calling the
        // base handler.
        if (state.get() == BackupStateEnum.UploadingBackup) {
            abortAction();
            return true;
        }
        return super.onBackPressed();
    }

    public void backupAction() {
        abortRequested = false;
        message.set(null);
        hideKeyboard();

        log.info("BackupViewController - uploadBackup");

        AnalyticsManager.getInstance().logEvent("backup_upload_started");

        BackupManager manager = new BackupManager();
        // Passes the previous backup code, which is null when no backup was stored, together with
        // the entered password.
        manager.backup(
                UserDataManager.getInstance().getLastBackupCode(),
                backupPassword.get(),
                (percent, error) -> {
                    // Progress callback. It returns false on abort or error and true otherwise.
                    if (abortRequested) {
                        log.info("BackupViewController - uploadBackup - abortRequested");
                        // An abort goes back to SizeCalculated rather than Error, keeping the
                        // already computed size.
                        state.set(BackupStateEnum.SizeCalculated);
                        return false;
                    }

                    if (error) {
                        log.info("BackupViewController - uploadBackup - error");
                        AnalyticsManager.getInstance().logEvent("backup_upload_error");
                        message.set(localize(R.string.backup_error_transfer));
                        state.set(BackupStateEnum.Error);
                        return false;
                    }

                    // Runs on every progress report; for example, percent 42 sets progress to 42
                    // and shows the uploading message with 42.
                    state.set(BackupStateEnum.UploadingBackup);
                    progress.set(percent);
                    message.set(localize(R.string.backup_status_uploading, percent));

                    return true;
                },
                (String backupCode) -> {
                    // Completion callback; a non-null backup code means success, and null is
                    // handled as a failure.
                    if (backupCode != null) {
                        progress.set(100);
                        message.set(localize(R.string.backup_status_uploading, 100));

                        AnalyticsManager.getInstance().logEvent("backup_upload_success");
                        state.set(BackupStateEnum.Success);
                        // Stored first so that initPrevBackupInfo reads the new code, date and
                        // size back to refresh the displayed details.
                        UserDataManager.getInstance().storeBackupInfo(backupCode, new Date(), size.get());
                        initPrevBackupInfo();

                        AlertUtils.showSimpleAlert(context, localize(R.string.general_success), localize(R.string.backup_success_message, backupCode), new Runnable() {
                            @Override
                            public void run() {
                                // Inside the alert's callback, the reminder is scheduled for 90
                                // days after the stored backup date, with Calendar handling month
                                // lengths.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(UserDataManager.getInstance().getLastBackupDate());
                                int days = 90;
                                calendar.add(Calendar.DAY_OF_MONTH, days);
                                SystemUtils.scheduleLocalNotification(context, localize(R.string.notification_backup_expiration_title, backupCode), localize(R.string.notification_backup_expiration_body), "", calendar.getTime());
                            }
                        });
                    } else {
                        state.set(BackupStateEnum.Error);

                        AlertUtils.showSimpleAlert(context, localize(R.string.general_error), localize(R.string.backup_error_transfer), new Runnable() {
                            @Override
                            public void run() {
                                // After a failure the size is counted again, which takes the state
                                // through CalculatingSize back to SizeCalculated.
                                calculateSize();
                            }
                        });
                    }
                }
        );
    }

    // region Private methods

    private void initPrevBackupInfo() {
        // Cleared first, so the previous-backup details stay hidden when no code is stored.
        hasPrevBackup.set(false);

        String lastBackupCode = UserDataManager.getInstance().getLastBackupCode();
        if (lastBackupCode != null) {
            hasPrevBackup.set(true);
            previousCode.set(lastBackupCode);
            prevBackupCreated.set(localize(R.string.backup_previous_date,
                    DateUtils.formatDateTime(context, UserDataManager.getInstance().getLastBackupDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME),
                    FileUtils.byteCountToDisplaySize(UserDataManager.getInstance().getLastBackupSize())));

            // The validity date is the stored creation time plus 90 calendar days; for example, a
            // backup made on day 10 of a month shows a date 90 days later.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(UserDataManager.getInstance().getLastBackupDate());
            int days = 90;
            calendar.add(Calendar.DAY_OF_MONTH, days);
            prevBackupValidity.set(localize(R.string.backup_previous_validto,
                    DateUtils.formatDateTime(context, calendar.getTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME)));
        }
    }

    final void calculateSize() {
        log.info("BackupViewController - calculateSize()");
        state.set(BackupStateEnum.CalculatingSize);

        BackupManager manager = new BackupManager();
        BackupViewModel model = this;
        // The callback fills size, the readable size text and the state together, so
        // SizeCalculated is only set once a size is known.
        manager.getBackupTotalSize(bytesSize -> {
            log.info("BackupViewController - sizeCalculated: %l", bytesSize);
            AnalyticsManager.getInstance().logEvent("backup_size_calculated", "size", bytesSize.toString());
            model.size.set(bytesSize.longValue());
            model.sizeMessage.set(localize(R.string.backup_size_text, FileUtils.byteCountToDisplaySize(bytesSize)));
            model.state.set(BackupStateEnum.SizeCalculated);
        });
    }

    private void checkStartEnabled() {
        String password = backupPassword.get();
        // Enabled only for a non-null password equal to the confirmation and at least 8 characters
        // long. "secret123" typed twice enables the button, a 7-character password does not, and a
        // missing confirmation fails the equals check.
        startEnabled.set(password != null && password.equals(confirmPassword.get()) && password.length() >= PASSWORD_MIN_LENGTH);
    }

    private boolean canMakeBackup(long size) {
        return true;
    }

    // endregion

    // region Template types

    @Override
    public int getViewId() {
        return R.layout.page_backup;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

// endregion

}
