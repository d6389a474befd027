/*
 * Shared base for the backup and restore pages. It keeps the file manager passed in by the
 * subclass. It calls WakeupLocker.acquire when the page appears and WakeupLocker.release when it
 * disappears, each after the base handler has run.
 */
package cz.elvitro.camelot.viewmodels.backuprestore;

import android.os.PowerManager;

import androidx.annotation.Nullable;

import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.utils.WakeupLocker;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import mvvm.ViewModelBase;

public abstract class RestoreBackupViewModelBase extends CamelotViewModelBase {

    PowerManager.WakeLock wakeLock;
    FileItemModelManager fileManager;

    public RestoreBackupViewModelBase(@Nullable ViewModelBase parentViewModel, FileItemModelManager fileManager)
    {
        super(parentViewModel);

        this.fileManager = fileManager;
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        WakeupLocker.acquire(context);
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        WakeupLocker.release();
    }
}
