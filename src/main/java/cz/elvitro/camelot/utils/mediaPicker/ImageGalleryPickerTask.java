/*
 * Lets the user choose one or several gallery images with the multipicker ImagePicker once
 * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted. Only successful images go to the
 * caller's consumer. The base class handles permissions and launching, and handleData submits the
 * returned intent to the picker. The picker's callback then delivers or logs the outcome, and runs
 * the completion so the task is unregistered.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class ImageGalleryPickerTask extends MediaPickerTaskBase<ImagePicker, ChosenImage> {

    public ImageGalleryPickerTask(AppCompatActivity activity, Consumer<List<ChosenImage>> resultCallback, boolean isMultiselect) {
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )),
                resultCallback, 102, 3111, isMultiselect);
    }

    @Override
    protected ImagePicker createPickerImpl() {
        ImagePicker picker =  new ImagePicker(this.getActivity());
        // Thumbnails are not generated for the chosen images.
        picker.shouldGenerateThumbnails(false);
        // The flag is already stored when the base constructor calls this method, so multiple
        // selection is enabled only when the caller asked for it.
        if (this.isMultiselect()) {
            picker.allowMultiple();
        }
        picker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                // Failed entries are filtered out. With five images chosen and two unsuccessful,
                // the consumer receives three, and the list may be empty.
                ImageGalleryPickerTask.this.getResultCallback().accept(list.stream().filter(chosenImage -> chosenImage.isSuccess()).collect(Collectors.toList()));
                ImageGalleryPickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                // On error only the completion runs; the consumer receives nothing.
                Log.d("Camelot Android", "ImageGalleryPickerTask callback error: " + s);
                ImageGalleryPickerTask.this.getCompletion().run();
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
        getPickerImpl().pickImage();
    }
}
