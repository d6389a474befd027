/*
 * Seeds the file tree with sample content through FileItemModelManager. fake registers sample
 * passcodes, links one as the EPUK passcode under the context another one opens, and downloads
 * sample photos into a new folder. createInitContent builds a readme file from string resources.
 * File creation is chained through completion callbacks, so each later step starts only after the
 * earlier one has finished.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class DemoDataManager {

	Context context;
	FileItemModelManager fileItemModelManager;

	public DemoDataManager(FileItemModelManager fileItemModelManager) {
		this.context = CamelotApplication.getContext();
		this.fileItemModelManager = fileItemModelManager;
	}

	public void fake() {
		PersistentFolderModel rootFolder = fileItemModelManager.rootFolder.get();
		// register demo passcodes
		PasscodeManager.getInstance().registerPasscode("camelot", "Camelot PUK(camelot)", false);
		PasscodeManager.getInstance().registerPasscode("passcode", "Normal Passcode(passcode)", false);
		String epukPasswdMgrId = PasscodeManager.getInstance().registerPasscode("epuk", "E-PUK(epuk)", false);
		PasscodeManager.getInstance().registerPasscode("fool", "fool(fool)", true);

		// checkPasscode on the first passcode yields the context to which registerEPUKPasscode
		// ties the third, so this must follow the registrations.
		PasscodeContext context = PasscodeManager.getInstance().checkPasscode("camelot");

		PasscodeManager.getInstance().registerEPUKPasscode(epukPasswdMgrId, context);
		fakePhotos();
	}

	/**
	 * Creates a Photos folder and adds it to the root, and only in that callback starts five
	 * background downloads for indices 0 to 4, each URL built from its index; every successful
	 * download becomes a photo file in that folder.
	 */
	void fakePhotos() {
		PersistentFolderModel rootFolder = fileItemModelManager.rootFolder.get();
		fileItemModelManager.createFolder("Photos", folderItemModel -> {
			this.fileItemModelManager.addItem(rootFolder, folderItemModel, true, fileItemModel -> {
            for (int i = 0; i < 5; i++) {
                final String imageUrl = String.format("https://picsum.photos/2000/2000?image=%s", i);
                PhotoDownloadTask task = new PhotoDownloadTask(this, imageUrl, i, folderItemModel);
                task.execute(imageUrl);
            }
        });
    });
    }

	/**
	 * Each createDemoItem starts in the previous one's completion, so the items are created and
	 * stored in order, two LongText then four URL, and the file joins the root folder only after
	 * the last one.
	 */
	public void createInitContent() {

		PersistentFolderModel rootFolder = fileItemModelManager.rootFolder.get();

		fileItemModelManager.createFile(context.getString(R.string.demo_readme_title), fileItemModel -> {
			createDemoItem(fileItemModel, NodeDataItemType.LongText, context.getString(R.string.demo_readme_intro_title), context.getString(R.string.demo_readme_intro), () -> {
				createDemoItem(fileItemModel, NodeDataItemType.LongText, context.getString(R.string.demo_readme_content_title), context.getString(R.string.demo_readme_content), () -> {
					createDemoItem(fileItemModel, NodeDataItemType.URL, context.getString(R.string.demo_readme_url_security_title), context.getString(R.string.demo_readme_url_security_url), () -> {
						createDemoItem(fileItemModel, NodeDataItemType.URL, context.getString(R.string.demo_readme_url_uses_title), context.getString(R.string.demo_readme_url_uses_url), () -> {
							createDemoItem(fileItemModel, NodeDataItemType.URL, context.getString(R.string.demo_readme_url_faq_title), context.getString(R.string.demo_readme_url_faq_url), () -> {
								createDemoItem(fileItemModel, NodeDataItemType.URL, context.getString(R.string.demo_readme_url_home_title), context.getString(R.string.demo_readme_url_home_url), () -> {
									fileItemModelManager.addItem(rootFolder, fileItemModel, true, fileItemModel1 -> {});
								});
							});
						});
					});
				});
			});
		});
	}

	/**
	 * Creates one metadata item of the given type, sets its text to value, appends it to the
	 * file's components, and finishes by setting the caption; completion is run by
	 * updateMetadataItemCaption.
	 */
	void createDemoItem(BaseFileItemModel fileItemModel, NodeDataItemType type, String caption, String value, Runnable completion) {
		fileItemModelManager.createMetadataItemModel(fileItemModel, type, nodeDataItemModel -> {
			nodeDataItemModel.textValue.set(value);
			nodeDataItemModel.captionValue.set(value);
			fileItemModel.componentsMetadata.add(nodeDataItemModel);
			// update caption which also handles storage of item
			fileItemModelManager.updateMetadataItemCaption(fileItemModel, nodeDataItemModel.getDataItem(), caption, completion);
		});
	}

	/**
	 * Blocking download of an image, so it must run off the main thread, as PhotoDownloadTask does
	 * in doInBackground. Any exception yields null, and decodeStream also gives null for data it
	 * cannot decode, so callers must handle null.
	 */
	static public Bitmap getBitmapFromURL(String src) {
		try {
			java.net.URL url = new java.net.URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			Bitmap myBitmap = BitmapFactory.decodeStream(input);
			return myBitmap;
		} catch (Exception e) {
			return null;
		}
	}

}
