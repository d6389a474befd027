/*
 * Holds the active picker tasks, starts each one, and forwards the activity's result and
 * permission callbacks to all of them. Each task ignores codes that are not its own.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class MediaPickerManager {

    private ArrayList<MediaPickerTaskBase> tasks = new ArrayList<MediaPickerTaskBase>();

    public void registerTask(MediaPickerTaskBase task) {
        tasks.add(task);
        // The completion is set before pickAction, so any later callback has one to run.
        task.setCompletion(() -> tasks.remove(task));
        task.pickAction();
    }

    public void handleOnActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A copy is iterated because a task's completion removes it from tasks during the call.
        new ArrayList<MediaPickerTaskBase>(tasks).forEach(task ->
                task.handleOnActivityResult(requestCode, resultCode, data));
    }

    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        new ArrayList<MediaPickerTaskBase>(tasks).forEach(task ->
                task.handleOnRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
