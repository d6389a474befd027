/*
 * Shares the permission check, launch and result routing of the picker tasks. A subclass supplies
 * its permissions, its two request codes, and a picker built by createPickerImpl. pickAction
 * requests any missing permissions or calls doPickAction. The permission result either repeats
 * pickAction or ends the task, and an activity result either ends the task or passes the intent to
 * handleData. Each ending path runs the completion, which must be set with setCompletion before
 * any result arrives.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.core.PickerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public abstract class MediaPickerTaskBase<T extends PickerManager, U extends Parcelable> {

    private AppCompatActivity activity;

    private T pickerImpl;

    private ArrayList<String> permissions;

    private Consumer<List<U>> resultCallback;

    private Runnable completion;

    private boolean isMultiselect = false;

    private int permissionRequestCode;

    /**
     * This is compared with the incoming requestCode, not the activity's result code, to decide
     * whether an activity result belongs to this task.
     */
    private int resultCode;

    protected MediaPickerTaskBase(
            AppCompatActivity activity,
            ArrayList<String> permissions,
            Consumer<List<U>> resultCallback,
            int permissionRequestCode,
            int resultCode,
            boolean isMultiselect
    ) {
        this.activity = activity;
        this.permissions = permissions;
        this.resultCallback = resultCallback;
        this.permissionRequestCode = permissionRequestCode;
        this.resultCode = resultCode;
        this.isMultiselect = isMultiselect;

        // This runs only after every field is assigned, because subclasses read getActivity and
        // isMultiselect while building the picker.
        this.pickerImpl = this.createPickerImpl();
    }

    protected abstract void handleData(Intent data);
    protected abstract T createPickerImpl();
    protected abstract void doPickAction();

    protected T getPickerImpl() {
        return this.pickerImpl;
    }

    protected Consumer<List<U>> getResultCallback() {
        return resultCallback;
    }

    protected Runnable getCompletion() {
        return completion;
    }

    protected void setCompletion(Runnable completion) {
        this.completion = completion;
    }

    protected boolean isMultiselect() {
        return isMultiselect;
    }

    protected AppCompatActivity getActivity() {
        return activity;
    }

    protected void handleOnActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        MediaPickerTaskBase task = this;
        // 0 is Activity.RESULT_CANCELED: the task ends without the picker seeing any data.
        if (resultCode == 0) {
            task.getCompletion().run();
            return;
        }
        if (requestCode == this.resultCode) {
            task.handleData(data);
        }
    }

    protected void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MediaPickerTaskBase task = this;
        // Results for other tasks' codes are ignored, since the manager forwards every result to
        // all tasks.
        if (requestCode == this.permissionRequestCode) {
            // An empty result (interrupted request) counts as not granted
            if (grantResults.length > 0 && Arrays.stream(grantResults).allMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
                // pickAction is run again, so every permission is rechecked instead of relying on
                // this result alone.
                task.pickAction();
            } else {
                task.getCompletion().run();
            }
        }
    }

    protected void pickAction() {
        MediaPickerTaskBase task = this;
        ArrayList<String> permissionsToRequest = new ArrayList<String>();
        // Only permissions not yet granted are collected. If CAMERA is granted and
        // WRITE_EXTERNAL_STORAGE is not, only the latter is requested.
        this.permissions.forEach((permission) -> {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        });
        if (permissionsToRequest.size() == 0) {
            task.doPickAction();
        } else {
            activity.requestPermissions(permissionsToRequest.toArray(new String[0]), this.permissionRequestCode);
        }
    }
}
