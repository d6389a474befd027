/*
 * Takes a photo with the multipicker CameraImagePicker once CAMERA and WRITE_EXTERNAL_STORAGE are
 * granted, and gives the successful images to the caller's consumer. Thumbnail generation is
 * switched off. After the base class launches the camera, the result intent reaches handleData,
 * and submit feeds it to the picker. The picker's callback then delivers the filtered list or logs
 * the error, and runs the completion either way.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class ImageCameraPickerTask extends MediaPickerTaskBase<CameraImagePicker, ChosenImage> {

    public ImageCameraPickerTask(AppCompatActivity activity, Consumer<List<ChosenImage>> resultCallback) {
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )),
                resultCallback, 101, 4222, false
        );
    }

    @Override
    protected CameraImagePicker createPickerImpl() {
        CameraImagePicker picker =  new CameraImagePicker(this.getActivity());
        picker.shouldGenerateThumbnails(false);
        picker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                // Images the picker marks unsuccessful are dropped. If three come back and one
                // failed, the consumer gets two, and it can receive an empty list.
                ImageCameraPickerTask.this.getResultCallback().accept(list.stream().filter(chosenImage -> chosenImage.isSuccess()).collect(Collectors.toList()));
                ImageCameraPickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                // The consumer is not called on error, so the caller sees no result at all, only
                // the task ending.
                Log.d("Camelot Android", "ImageCameraPickerTask callback error: " + s);
                ImageCameraPickerTask.this.getCompletion().run();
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
