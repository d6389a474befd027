/*
 * Plays a stored blob as a video by copying it into a temporary file each time the page appears
 * and deleting that file when the page disappears. The view reads the file from source.
 */
package cz.elvitro.camelot.viewmodels.gallery;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;

import java.io.File;

import mvvm.ViewModelBase;

public class VideoViewModel extends CamelotViewModelBase {

    public final ObservableField<File> source = new ObservableField<>();

    BlobRef blobRef;
    String originalFileName;

    public VideoViewModel(@Nullable ViewModelBase parent, BlobRef blobRef, String originalFileName) {
        super(parent);

        this.blobRef = blobRef;
        // A null name falls back to "temp.mp4", so the temporary file always gets a name with a
        // video extension.
        this.originalFileName = originalFileName == null ? "temp.mp4" : originalFileName;
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        // The file reaches the view only through this callback, which publishes it on source.
        PersistenceManager.getInstance().createTemporaryFile(blobRef, originalFileName, file -> source.set(file));
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();

        // Covers the page disappearing before the callback has delivered a file.
        if(source.get() != null) {
            source.get().delete();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.page_video_player;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
