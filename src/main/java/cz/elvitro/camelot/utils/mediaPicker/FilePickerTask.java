/*
 * Lets the user pick files with the multipicker FilePicker once READ_EXTERNAL_STORAGE is granted,
 * and hands them to the caller's consumer. The base class checks the permission and calls
 * doPickAction. The result intent is passed to the picker by handleData through submit. The
 * picker's callback then delivers the files or logs the error, and in both cases runs the
 * completion so the task is dropped.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class FilePickerTask extends MediaPickerTaskBase<FilePicker, ChosenFile> {

    public FilePickerTask(AppCompatActivity activity, Consumer<List<ChosenFile>> resultCallback) {
        // Codes 111 and 7555 are used by no other task here, and multiselect is off.
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE
                )),
                resultCallback, 111, 7555, false);
    }

    @Override
    protected FilePicker createPickerImpl() {
        FilePicker picker =  new FilePicker(this.getActivity());
        picker.setFilePickerCallback(new FilePickerCallback() {
            @Override
            public void onFilesChosen(List<ChosenFile> list) {
                // The list is copied without any isSuccess filter, unlike the image and video
                // tasks, so every file the picker reports reaches the consumer.
                FilePickerTask.this.getResultCallback().accept(list.stream().collect(Collectors.toList()));
                FilePickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                Log.d("Camelot Android", "FilePickerTask callback error: " + s);
                FilePickerTask.this.getCompletion().run();
            }
        });
        return picker;
    }

    @Override
    protected void handleData(Intent data) {
        getPickerImpl().submit(data);
    }

    @Override
    protected void doPickAction() {
        getPickerImpl().pickFile();
    }
}
