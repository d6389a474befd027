/*
 * Records a video with the multipicker CameraVideoPicker once CAMERA and WRITE_EXTERNAL_STORAGE
 * are granted, and passes the successful videos to the caller's consumer. Preview image generation
 * is turned off. The base class launches the camera, and handleData then submits the returned
 * intent to the picker. The picker's callback delivers the filtered list or logs the error, and
 * runs the completion in either case.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class VideoCameraPickerTask extends MediaPickerTaskBase<CameraVideoPicker, ChosenVideo> {

    public VideoCameraPickerTask(AppCompatActivity activity, Consumer<List<ChosenVideo>> resultCallback) {
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )),
                resultCallback, 103, 6444, false
        );
    }

    @Override
    protected CameraVideoPicker createPickerImpl() {
        CameraVideoPicker picker = new CameraVideoPicker(this.getActivity());
        picker.shouldGeneratePreviewImages(false);
        picker.setVideoPickerCallback(new VideoPickerCallback() {
            @Override
            public void onVideosChosen(List<ChosenVideo> list) {
                // Videos marked unsuccessful are removed. If two come back and one failed, the
                // consumer gets one, and it may also get an empty list.
                VideoCameraPickerTask.this.getResultCallback().accept(list.stream().filter(chosenVideo -> chosenVideo.isSuccess()).collect(Collectors.toList()));
                VideoCameraPickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                // The consumer is skipped on error; only the completion runs, which ends the task.
                Log.d("Camelot Android", "VideoCameraPickerTask calback error: " + s);
                VideoCameraPickerTask.this.getCompletion().run();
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
        getPickerImpl().pickVideo();
    }
}
