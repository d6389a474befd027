/*
 * Lets the user choose one or several videos from storage with the multipicker VideoPicker once
 * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted. Only successful videos reach the
 * caller's consumer. The base class handles permissions and launching, and handleData submits the
 * returned intent to the picker. The picker's callback then delivers or logs the outcome, and runs
 * the completion so the task is unregistered.
 */
package cz.elvitro.camelot.utils.mediaPicker;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class VideoGalleryPickerTask extends MediaPickerTaskBase<VideoPicker, ChosenVideo> {

    public VideoGalleryPickerTask(AppCompatActivity activity, Consumer<List<ChosenVideo>> resultCallback, boolean isMultiselect) {
        super(
                activity,
                new ArrayList<String>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )),
                resultCallback, 104, 5333, isMultiselect
        );
    }

    @Override
    protected VideoPicker createPickerImpl() {
        VideoPicker picker = new VideoPicker(this.getActivity());
        // Preview images are not generated for the chosen videos.
        picker.shouldGeneratePreviewImages(false);
        // The base constructor has already stored the flag before calling this method, so multiple
        // selection is enabled only on request.
        if (this.isMultiselect()) {
            picker.allowMultiple();
        }
        picker.setVideoPickerCallback(new VideoPickerCallback() {
            @Override
            public void onVideosChosen(List<ChosenVideo> list) {
                // Unsuccessful entries are filtered out. Four chosen with one failed gives the
                // consumer three, and an empty list is possible.
                VideoGalleryPickerTask.this.getResultCallback().accept(list.stream().filter(chosenVideo -> chosenVideo.isSuccess()).collect(Collectors.toList()));
                VideoGalleryPickerTask.this.getCompletion().run();
            }

            @Override
            public void onError(String s) {
                // On error the consumer is not called; only the completion runs.
                Log.d("Camelot Android", "VideoGalleryPickerTask calback error: " + s);
                VideoGalleryPickerTask.this.getCompletion().run();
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
