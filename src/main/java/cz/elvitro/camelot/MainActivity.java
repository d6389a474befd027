/*
 * Main Android screen: it applies the stored theme, sets up app-wide managers, and builds a
 * presenter whose root is a file list view model. Content shared from other apps arrives as
 * intents, and each item is turned into a task in importTasks. processImportTasks runs those tasks
 * one at a time, and only once the root folder is loaded; each task gets a completion callback
 * that starts the next one. Lifecycle hooks switch chat listening on and off, store the session
 * expiration on pause and check it on resume. The activity also forwards picker, permission and QR
 * scanner results, and other code reaches its public methods through the static instance.
 */
package cz.elvitro.camelot;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.google.android.gms.ads.MobileAds;
import com.kbeanie.multipicker.api.entity.ChosenContact;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.managers.ChatFileModelManager;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PlanLimitationManager;
import cz.elvitro.camelot.managers.PurchasesManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.ChatFileModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.theme.BaseTheme;
import cz.elvitro.camelot.theme.DarkTheme;
import cz.elvitro.camelot.theme.GreenTheme;
import cz.elvitro.camelot.theme.LightTheme;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.AppLaunchHelper;
import cz.elvitro.camelot.utils.FileSystemUtils;
import cz.elvitro.camelot.utils.FileUtils;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.mediaPicker.ContactPickerTask;
import cz.elvitro.camelot.utils.mediaPicker.FilePickerTask;
import cz.elvitro.camelot.utils.mediaPicker.ImageCameraPickerTask;
import cz.elvitro.camelot.utils.mediaPicker.ImageGalleryPickerTask;
import cz.elvitro.camelot.utils.mediaPicker.MediaPickerManager;
import cz.elvitro.camelot.utils.mediaPicker.VideoCameraPickerTask;
import cz.elvitro.camelot.utils.mediaPicker.VideoGalleryPickerTask;
import cz.elvitro.camelot.viewmodels.conversation.ConversationDetailViewModel;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import mvvm.Presenter;

/**
 * Only one activity is expected to be current at a time; other code reaches it through getInstance
 * rather than holding a reference.
 */
public class MainActivity extends AppCompatActivity {

    // region Implementation
    private static MainActivity instance;

    private Presenter presenter = null;
    // endregion

    // region Properties
    public static MainActivity getInstance() {
        // Holds the activity whose onCreate ran last, and stays null until the first onCreate
        // assigns it.
        return instance;
    }


    /**
     * Root of navigation; its folderModel is kept in sync with fileManager.rootFolder by the
     * callback registered in onCreate.
     */
    private FileListViewModel rootFileList;
    private final FileItemModelManager fileManager = new FileItemModelManager();
    private MediaPickerManager mediaPickerManager = new MediaPickerManager();
    /**
     * Set by showQRReader and consumed (then cleared) when request 1001 returns in
     * onActivityResult.
     */
    private Consumer<String> qrScannerResultCallback;
    /**
     * FIFO queue of pending imports; each task receives a Runnable it must call when done, because
     * the next task is started only from that Runnable.
     */
    private ArrayList<Consumer<Runnable>> importTasks = new ArrayList<>();

    /**
     * Set by onActivityResult and read by the next onResume, so returning from a picker or the
     * scanner does not trigger the session expiration check.
     */
    private boolean onActivityResultCalled = false;
    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The style is chosen before super.onCreate so it applies to the views created afterwards;
        // a theme matching none of the three types leaves the manifest theme in place.
        BaseTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if(theme instanceof LightTheme) {
            setTheme(R.style.LightTheme);
        } else if (theme instanceof DarkTheme) {
            setTheme(R.style.DarkTheme);
        } else if (theme instanceof GreenTheme) {
            setTheme(R.style.GreenTheme);
        }

        super.onCreate(savedInstanceState);

        // Initialize analytics manager
        AnalyticsManager.getInstance();

        // Initialize AdBanner
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        // Init purchases manager
        PurchasesManager.getInstance();

        PlanLimitationManager.getInstance().initialize();

        instance = this;

        presenter = new Presenter(this, android.R.id.content, getSupportFragmentManager());

        // Initialize root fileListViewModel navigation
        rootFileList = new FileListViewModel(null);
        // add folder changes handler
        fileManager.rootFolder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Fires on every root folder change: the new folder is copied into the root list, then
            // the queue is retried, so imports queued before the folder loaded start once it
            // arrives.
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                rootFileList.folderModel.set(fileManager.rootFolder.get());
                processImportTasks();
            }
        });
        presenter.changeRoot(rootFileList);
        // Init analytics (app center)
        AppCenter.start(this.getApplication(), "YOUR_APPCENTER_APP_SECRET",
                Analytics.class, Crashes.class);

        LoginManager.getInstance().passcodeContext.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // Any change of the passcode context, set or cleared, returns navigation to the
                // root list.
                rootFileList.getPresenter().popToRoot();

                // if there is a passcode, the copy - paste clipboard is cleared
                if(LoginManager.getInstance().passcodeContext.get() != null) {
                    fileManager.setCopyPasteClipboard(null);
                }
            }
        });

        FileSystemUtils.deleteGeneratorTestToFile(this);

        // Disable taking screenshots and screen recording
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // Runs before handleIntent, so a tutorial may be pushed before any shared content is
        // queued.
        checkTutorial();

        // Handle intent if the app was opened via external share option
        handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // We start listening changes to new incoming conversation messages
        ChatFileModelManager.getInstance().appState.set(true);

        // Check if the session has been expired during the app sleep
        if(!onActivityResultCalled) {
            checkSessionExpiration();
        }

        // Reset here so only the single resume that follows a result skips the expiration check.
        onActivityResultCalled = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // We stop listening changes to new incoming conversation messages
        ChatFileModelManager.getInstance().appState.set(false);

        // Handle app sleep (store session expiration time and clear clipboard if set)
        handleAppSleep();
    }

    private void processImportTasks() {

        // With no root folder yet, tasks stay queued for the rootFolder callback; an empty queue
        // ends the chain.
        if(fileManager.rootFolder.get() != null && this.importTasks.size() > 0) {
            // The head is removed before it runs, so a later call made from its completion takes
            // the following task instead.
            Consumer<Runnable> task = this.importTasks.remove(0);

            // The task is handed to handlePlanLimitation as a callback, so plan limits are
            // evaluated before each import, not once per batch.
            rootFileList.handlePlanLimitation(() -> {
                task.accept(() -> {
                    // Recursion drains the queue: with three shared images, task 1's completion
                    // starts task 2, whose completion starts task 3.
                    this.processImportTasks();
                });
            });
        }
    }

    // function supporting Android intents system
    private void handleIntent(Intent intent) {

        String action = intent.getAction();
        String type = intent.getType();

        // Actions other than send, send-multiple and view queue nothing, but processImportTasks
        // below still runs for tasks left from earlier.
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            // Any image subtype, such as image/png or image/jpeg, matches; PDF needs the exact
            // MIME type.
            if (type.startsWith("image/")) {
                // image import
                Uri incomingUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                this.importImageFromUri(incomingUri);
            }
            else if (type.equals("application/pdf")) {
                // pdf document import
                Uri incomingUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                this.importDocumentFromUri(incomingUri);
            }
            else if (type.equals("text/plain")) {
                // URL import
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

                // check if the text is a valid URL
                if (URLUtil.isValidUrl(sharedText)) {
                    this.importUri(Uri.parse(sharedText));
                }
                // other text content not supported, so don't handle it
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {

            if (type.startsWith("image/")) {
                // multiple images
                intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).forEach(uri -> {

                    this.importImageFromUri(uri);
                });
            }
            else if (type.equals("application/pdf")) {
                // multiple docs
                intent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).forEach(uri -> {

                    this.importDocumentFromUri(uri);
                });

            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            if (intent.getData() != null) {

                // The last path segment is the share id: a data path ending in /share/abc gives
                // "abc".
                String uniqueId = intent.getData().getLastPathSegment();
                Consumer<Runnable> processTask = (completion) -> {

                    // Navigation is reset to the root before importing, because the share is
                    // imported into the root folder.
                    this.rootFileList.getPresenter().popToRoot();
                    this.rootFileList.importShare(uniqueId, this.fileManager.rootFolder.get());
                    completion.run();
                };

                this.importTasks.add(processTask);
            }
        }

        // Starts the queue for whatever the branches above added.
        processImportTasks();
    }

    private void importImageFromUri(Uri incomingUri) {

        if (incomingUri != null) {
            try {
                // The bitmap and its EXIF location are read now, when the intent arrives; the
                // queued task only captures the results.
                final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), incomingUri);
                LocationItem location = BitmapExtension.getLocationFromExif(this, incomingUri.toString());

                if (bitmap != null) {
                    Consumer<Runnable> task = (completion) -> {

                        // A missing EXIF location sends null latitude and longitude; the file name
                        // comes from the URI's last segment and the creation time is the moment
                        // the task runs.
                        fileManager.createPhotoFile(bitmap, 1.0f, incomingUri.getLastPathSegment(), location != null ? location.getLatitude() : null, location != null ? location.getLongitude() : null, new Date(), (item) -> {

                            // rootFolder.get() is evaluated when the task runs, which
                            // processImportTasks guarantees is non-null.
                            fileManager.addItem(fileManager.rootFolder.get(), item, true, (res) -> {

                                completion.run();
                            });
                        });
                    };

                    importTasks.add(task);
                }

            } catch (IOException e) {
                // On a read failure nothing is queued, so the other shared items still import.
                e.printStackTrace();
            }
        }
    }

    private void importDocumentFromUri(Uri incomingUri) {

        if (incomingUri != null) {

            // Copy the shared content into a temporary local file
            File tempFile = FileUtils.createTempFileFromContentUri(this, incomingUri);

            // If copying failed or produced no file, the document is skipped without queueing a
            // task.
            if(tempFile != null && tempFile.exists()) {

                Consumer<Runnable> task = (completion) -> {

                    // Example: last segment "12345" becomes "12345.pdf", while "Report.PDF"
                    // already contains ".pdf" case-insensitively and is kept as is.
                    String fileName = incomingUri.getLastPathSegment() + ".pdf";

                    if (incomingUri.getLastPathSegment().toLowerCase().contains(".pdf")) {
                        fileName = incomingUri.getLastPathSegment();
                    }

                    fileManager.createDocumentFile(tempFile.getAbsolutePath(), fileName, StringExtension.getDefaultIconForFile(incomingUri.toString()), (item) -> {
                        // A null item still runs completion so the queue is not stalled by one
                        // failed document.
                        if (item == null) {
                            completion.run();
                            return;
                        }

                        fileManager.addItem(fileManager.rootFolder.get(), item, true, (res) -> {

                            completion.run();
                        });
                    });

                };
                importTasks.add(task);
            }
        }
    }

    private void importUri(Uri uri) {

        Consumer<Runnable> task = (completion) -> {

            // The URI's host is passed as the first argument alongside the full URI; the item is
            // added to the root folder once created.
            fileManager.createUrlFile(uri.getHost(), uri, (item) -> {

                fileManager.addItem(fileManager.rootFolder.get(), item, true, (res) -> {

                    completion.run();
                });
            });

        };
        importTasks.add(task);
    }

    private void checkTutorial() {

        // The tutorial takes priority; release notes are checked only when no tutorial is shown,
        // and default content is imported when the tutorial completes.
        if(UserDataManager.getInstance().checkTutorial()) {
            rootFileList.getPresenter().push(new TutorialViewModel(rootFileList, () -> {

                this.importDefaultContent();
            }));
        }
        else if (AppLaunchHelper.getInstance().checkForReleaseNotes()) {
            // display release notes
            AlertUtils.showReleaseNotesAlert(this);
        }
    }

    private void importDefaultContent() {

        // Default content is imported only into a persistent root folder; any other folder model
        // skips the import and its alert.
        if (rootFileList.folderModel.get() instanceof PersistentFolderModel) {
            rootFileList.importItems(this.getText(R.string.import_defaultcontent_id_android).toString(),
                    "",
                    (PersistentFolderModel) rootFileList.folderModel.get(),
                    () -> {

                        AlertUtils.showSimpleAlert(this, getText(R.string.import_defaultcontent_title).toString(),
                                getText(R.string.import_defaultcontent_message).toString());
            });
        }
    }

    private void handleAppSleep() {

        // Stored on every pause so checkSessionExpiration can compare it on the next resume.
        UserDataManager.getInstance().storeSessionExpiration();
        if(UserDataManager.getInstance().eraseClipboard.get()) {
            this.clearClipboard();
        }
    }

    private void checkSessionExpiration() {

        Date expiration = UserDataManager.getInstance().getSessionExpiration();
        // A null expiration means nothing was stored, so no logout; only a time already in the
        // past logs out and records the "autologout" event.
        if(expiration != null && expiration.before(new Date())) {
            LoginManager.getInstance().logout();
            AnalyticsManager.getInstance().logEvent("autologout");
        }
    }

    private void clearClipboard() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Overwrites the system clipboard with empty text so content copied before the app went to
        // sleep cannot be pasted afterwards.
        ClipData clip = ClipData.newPlainText("", "");
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        onActivityResultCalled = true;

        // Every result goes to the media picker manager first, including the scanner's; 1001 below
        // must match the code used in showQRReader.
        mediaPickerManager.handleOnActivityResult(requestCode, resultCode, data);

        // qr code scanner
        if(requestCode == 1001) {
            if(data != null && qrScannerResultCallback != null) {
                String result = data.getStringExtra("QR_CODE_RESULT_EXTRA");
                qrScannerResultCallback.accept(result);
            }

            // Cleared even when the scan was cancelled (data null), so a later result cannot reach
            // a stale callback.
            qrScannerResultCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are forwarded to the media picker manager, the same path used for
        // activity results.
        mediaPickerManager.handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    // endregion

    // region Public methods
    public void pickImageFromGallery(boolean onlyVisuals, Consumer<List<ChosenImage>> onComplete) {
        // Each picker call registers a task with mediaPickerManager, which receives the activity
        // and permission results forwarded above.
        mediaPickerManager.registerTask(new ImageGalleryPickerTask(this, onComplete, onlyVisuals));
    }

    public void pickImageFromCamera(Consumer<List<ChosenImage>> onComplete) {

        mediaPickerManager.registerTask(new ImageCameraPickerTask(this, onComplete));
    }

    public void pickVideoFromGallery(boolean onlyVisuals, Consumer<List<ChosenVideo>> onComplete) {
        mediaPickerManager.registerTask(new VideoGalleryPickerTask(this, onComplete, onlyVisuals));
    }

    public void pickVideoFromCamera(Consumer<List<ChosenVideo>> onComplete) {
        mediaPickerManager.registerTask(new VideoCameraPickerTask(this, onComplete));
    }

    public void pickContact(Consumer<List<ChosenContact>> onComplete) {
        mediaPickerManager.registerTask(new ContactPickerTask(this, onComplete));
    }

    public void pickFile(Consumer<List<ChosenFile>> onComplete) {
        mediaPickerManager.registerTask(new FilePickerTask(this, onComplete));
    }

    public void restart() {
        // The new instance runs onCreate again, reassigning the static instance and reapplying the
        // current theme before this one finishes.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void showQRReader(Consumer<String> onComplete) {

        // Only one callback is kept; a second call before the result arrives replaces the first.
        qrScannerResultCallback = onComplete;
        Intent intent = new Intent(this, QrCodeScannerActivity.class);
        startActivityForResult(intent, 1001);
    }

    public void requestLocationPermission() {

        // Ask for permission
        requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
    }

    /**
     * Asks whether to open the new message; the question alert runs the callback passed after the
     * two button labels, which pushes the conversation onto the root navigation.
     */
    public void showNewMessageAlert(ChatFileModel chatFile) {

        AlertUtils.showQuestionAlert(this, getString(R.string.conversation_newmessage_alert_title),
                getString(R.string.conversation_newmessage_alert_message, chatFile.title.get()),
                getString(R.string.conversation_newmessage_alert_yes),
                getString(R.string.conversation_newmessage_alert_no), () -> {

            rootFileList.getPresenter().push(new ConversationDetailViewModel(rootFileList, chatFile));
        });
    }

    // endregion

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Shares sent while the activity already exists go through the same queueing path as those
        // in onCreate.
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {

        // Three states: null finishes the activity, false falls back to default back handling, and
        // true means the presenter consumed the press.
        Boolean handled = presenter.onBackPressed();
        if(handled == null) {
            finish();
        } else if(!handled) {
            super.onBackPressed();
        }
    }
}
