/*
 * Downloads one sample photo off the main thread and, back on the UI thread, saves it as a photo
 * file in the given folder; DemoDataManager.fakePhotos starts one task per index.
 */
package cz.elvitro.camelot.managers;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;

import java.util.Date;

class PhotoDownloadTask extends AsyncTask<String, Void, Bitmap> {

    final DemoDataManager demoDataManager;
    final BaseFileItemModel folderModel;
    final String url;
    final int index;

    PhotoDownloadTask(DemoDataManager demoDataManager, String url, int index, BaseFileItemModel folderModel) {
        this.demoDataManager = demoDataManager;
        this.url = url;
        this.index = index;
        this.folderModel = folderModel;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // The arguments passed to execute are ignored; the URL stored at construction is the one
        // fetched.
        return DemoDataManager.getBitmapFromURL(url);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // A failed download, a null bitmap, is dropped without notice. The file is named
        // image-<index> at scale 0.75, and folderModel must really be a PersistentFolderModel or
        // the cast throws ClassCastException.
        if (result != null){
            demoDataManager.fileItemModelManager.createPhotoFile(result, 0.75f, String.format("image-%s", index), null, null, new Date(),
	            (fileItemModel) -> demoDataManager.fileItemModelManager.addItem((PersistentFolderModel) folderModel, fileItemModel, true, fileItemModel1 -> {}));
        }
    }
}
