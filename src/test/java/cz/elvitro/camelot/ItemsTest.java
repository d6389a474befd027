/*
 * Runs the app's item flows end to end under Robolectric: items arrive from the camera, gallery
 * and file pickers and from share intents, then are copied, cut, cloned, deleted, marked, exported
 * and viewed. Each test starts the activity with open(), which keeps root pointing at the list
 * page on top. Items come either from UI taps, found by walking the top page's views for data
 * bindings, or straight from FileItemModelManager through item(). Picker results are injected by
 * pulling the kbeanie callback out of the app's latest picker task by reflection. restart()
 * rebuilds the process on the same stored data so tests can check what was persisted.
 */
package cz.elvitro.camelot;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.ortiz.touchview.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import cz.elvitro.camelot.databinding.CellActionsheetItemBinding;
import cz.elvitro.camelot.databinding.CellBottomToolbarItemBinding;
import cz.elvitro.camelot.databinding.CellFileListBinding;
import cz.elvitro.camelot.databinding.LayoutCopypasteButtonBinding;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.BaseFolderModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.persistence.NodeDataItemValue;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.gallery.GalleryViewModel;
import cz.elvitro.camelot.viewmodels.login.PINEntryViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem.BottomToolbarItemType;
import mvvm.hosts.BaseFragmentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Items from the pickers and from shares, and what the list and the detail do with them. */
public class ItemsTest extends CamelotTestCase {

    /**
     * Button indexes for cell(): OPEN taps the whole row, and any other value n taps child n - 3
     * of the row's first child group, so EPUK is child 3, FAVOURITE child 4, SELECT child 5 and
     * ACTIONS child 6.
     */
    private static final int OPEN = 0, EPUK = 6, FAVOURITE = 7, SELECT = 8, ACTIONS = 9;

    /**
     * The list page of the root folder; set by open(), restart() and the share test, and read by
     * folder(), login() and the assertions.
     */
    private FileListViewModel root;

    private void open() {
        // The camera, read and write permissions are granted before any test reaches the pickers;
        // top() is then expected to be the root list page.
        startPastTutorial();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = top();
    }

    /** A new process on the same data, once the root shows the item with this title. */
    private BaseFileItemModel restart(String shown) throws Exception {
        // Tearing the activity down and clearing the singletons makes start() load everything
        // again from storage, as a fresh process would.
        controller.pause().stop().destroy();
        clearSingletons();
        start();
        root = top();
        // Loading is asynchronous, so this polls until a child with the title appears; the model
        // returned is a new object, not the one the test held before the restart.
        waitFor(() -> child(folder(), shown) != null);
        return child(folder(), shown);
    }

    private BaseFolderModel folder() {
        return root.folderModel.get();
    }

    private FileItemModelManager manager() {
        return folder().getManager();
    }

    private static List<BaseFileItemModel> files(BaseFolderModel folder) {
        // Works on a copy, so removing the system items leaves the folder's own list untouched.
        List<BaseFileItemModel> out = new ArrayList<>(folder.childModels);
        out.removeIf(BaseFileItemModel::isSystemItem);
        return out;
    }

    private static BaseFileItemModel child(BaseFolderModel folder, String title) {
        // Returns the first child whose title equals the argument, or null when none does.
        return folder.childModels.stream().filter(m -> title.equals(m.title.get())).findFirst().orElse(null);
    }

    private static NodeDataItemValue value(BaseFileItemModel item, NodeDataItemType type) {
        // The stored value of the given field type on the item's node.
        return item.getNode().valueOfType(type);
    }

    /** Makes an item with the manager, as the app's add actions do, and adds it to the root. */
    private BaseFileItemModel item(Consumer<Consumer<BaseFileItemModel>> maker) {
        // The maker receives a setter as its completion callback, so items made asynchronously
        // land here when they are ready.
        AtomicReference<BaseFileItemModel> made = new AtomicReference<>();
        maker.accept(made::set);
        waitFor(() -> made.get() != null);
        // The cast assumes the root is persistent; addItem is given an empty completion, and the
        // wait below instead polls until the root actually lists the item.
        PersistentFolderModel folder = (PersistentFolderModel) folder();
        manager().addItem(folder, made.get(), true, ok -> { });
        waitFor(() -> folder.childModels.contains(made.get()));
        return made.get();
    }

    /** Every view of the page on top. */
    private List<View> views() {
        // Fragments are scanned from the last one back until a BaseFragmentHost with a view is
        // found, which is taken as the page on top.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        List<View> views = new ArrayList<>();
        for (int i = fragments.size() - 1; views.isEmpty(); i--) {
            if (fragments.get(i) instanceof BaseFragmentHost) views.add(fragments.get(i).getView());
        }
        // The list grows while it is read: each group's children are appended at the end, so one
        // pass gives the root and all its descendants in breadth-first order.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
        }
        return views;
    }

    private <T extends ViewDataBinding> T binding(Class<T> type, Predicate<T> test) {
        for (View view : views()) {
            // Returns the first matching binding in that breadth-first order and fails the test
            // with an AssertionError if none matches.
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (type.isInstance(binding) && test.test(type.cast(binding))) return type.cast(binding);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen");
    }

    private void click(View view) {
        // settle() lets the work queued by the click run before the test looks at the result.
        view.performClick();
        settle();
    }

    /** Taps a bottom toolbar button of the page on top. */
    private void toolbar(BottomToolbarItemType type) {
        // The binding's root is a group whose first child is the tappable view of the toolbar
        // button.
        click(((ViewGroup) binding(CellBottomToolbarItemBinding.class, b -> b.getBottomToolbarItem().getItemType() == type).getRoot()).getChildAt(0));
    }

    /** Bottom toolbar "Add", then the entry of the add sheet with this caption. */
    private void add(int caption) {
        toolbar(BottomToolbarItemType.AddItem);
        // The sheet entry is matched by its title text, so the caption must be the resource the
        // app uses for that entry.
        click(binding(CellActionsheetItemBinding.class, b -> b.getActionSheetItem().getTitle().equals(string(caption))).getRoot());
    }

    /** Taps the item's row (OPEN) or one of its buttons (FOOL_PIN ... ACTIONS) in the list on top. */
    private void cell(BaseFileItemModel item, int button) {
        // The row is found through the item model bound to it, compared by identity, so the model
        // must be the one the list shows.
        View row = binding(CellFileListBinding.class, b -> b.getItemModel() == item).getRoot();
        // For a button, the row's first child is a group holding the buttons; for example ACTIONS
        // (9) taps its child 6.
        click(button == OPEN ? row : ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(button - 3));
    }

    /** The item's context menu ([CTX]), then the entry. */
    private void context(BaseFileItemModel item, int entry) {
        // The actions button opens a dialog whose entries are chosen by caption.
        cell(item, ACTIONS);
        chooseInDialog(string(entry));
    }

    private void menu(int caption) {
        for (View view : views()) {
            if (view instanceof Toolbar) {
                Menu menu = ((Toolbar) view).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Every item whose title equals the caption is performed, in every toolbar on
                    // the page; contentEquals is used because a menu title is a CharSequence.
                    if (string(caption).contentEquals(menu.getItem(i).getTitle())) ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                }
            }
        }
        // A single settle after the loop lets the performed actions finish.
        settle();
    }

    private void login(String pin) {
        // The tap on the root's main button brings up the PIN page, which must be on top when
        // top() reads it.
        root.camelotButtonSingleTap();
        settle();
        PINEntryViewModel page = top();
        page.passcode.set(pin);
        page.confirmAction();
        settle();
    }

    private static File file(String name, byte[] content) throws Exception {
        // Files go to the external cache dir; an existing file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    private static File jpeg(String name) throws Exception {
        // A 40x30 red bitmap compressed at JPEG quality 90 gives a small, real image the picker
        // flow can decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return file(name, out.toByteArray());
    }

    private BaseFileItemModel photoItem() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // A 60x40 blue bitmap is passed as the photo together with the current date; the result
        // callback is forwarded to item(), which then adds the photo to the root.
        return item(c -> manager().createPhotoFile(bitmap, 1f, "Photo", null, null, new Date(), c::accept));
    }

    /**
     * A minimal PDF header, body and end marker, used where a file only needs to look like a PDF
     * on disk.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".getBytes();

    /** The callback of the kbeanie picker that the app's latest picker task has started. */
    private Object picker() throws Exception {
        // Reflection path: the activity's mediaPickerManager, its tasks list, the last task's
        // pickerImpl, and finally that implementation's callback field.
        Field tasks = Class.forName("cz.elvitro.camelot.utils.mediaPicker.MediaPickerManager").getDeclaredField("tasks");
        Field manager = MainActivity.class.getDeclaredField("mediaPickerManager");
        Field picker = Class.forName("cz.elvitro.camelot.utils.mediaPicker.MediaPickerTaskBase").getDeclaredField("pickerImpl");
        tasks.setAccessible(true);
        manager.setAccessible(true);
        picker.setAccessible(true);
        List<?> list = (List<?>) tasks.get(manager.get(activity));
        // The last task is taken as the one the most recent add action started.
        Object impl = picker.get(list.get(list.size() - 1));
        // getDeclaredField only sees one class, so the search climbs the superclasses until one of
        // them declares callback.
        for (Class<?> c = impl.getClass(); ; c = c.getSuperclass()) {
            try {
                Field callback = c.getDeclaredField("callback");
                callback.setAccessible(true);
                return callback.get(impl);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
    }

    /** What the picker hands back: a copy of the picked file in its own folder. */
    private static <T extends ChosenFile> List<T> chosen(T item, File file, String mime) {
        // Both the original path and the query URI point at the same file unless the caller
        // replaces the URI afterwards, as the video test does.
        item.setOriginalPath(file.getPath());
        item.setQueryUri(Uri.fromFile(file).toString());
        item.setDisplayName(file.getName());
        item.setMimeType(mime);
        // Marked successful so the app treats the entry as a usable pick.
        item.setSuccess(true);
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Test
    public void photoFromTheCameraBecomesAPhotoItem() throws Exception {
        open();
        add(R.string.file_detail_metadata_type_photo);
        chooseInDialog(string(R.string.general_camera));
        // Choosing the camera must launch the image capture intent; the test then answers through
        // the picker callback instead of a real camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        File photo = jpeg("camera.jpg");
        ((ImagePickerCallback) picker()).onImagesChosen(chosen(new ChosenImage(), photo, "image/jpeg"));
        settle();
        // The compression entry's caption is built the same way the app formats it, as the label
        // followed by the size in parentheses.
        chooseInDialog(String.format("%s (%s)", string(R.string.image_action_compress_low), "240x320"));
        waitFor(() -> top() instanceof PagerItemDetailViewModel);

        // The new photo is the first non-system child of the root.
        BaseFileItemModel item = files(folder()).get(0);
        assertNotNull(value(item, NodeDataItemType.Photo).getThumbBlobRef());
        assertFalse("the picker's copy is removed", photo.exists());
        screenshot("items-photo");
    }

    @Test
    public void videoFromTheGalleryBecomesAVideoItemAndTheOriginalCanGo() throws Exception {
        open();
        add(R.string.file_detail_metadata_type_video);
        chooseInDialog(string(R.string.general_gallery));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());

        // A MediaStore video row is inserted so the app has a gallery original, with a DATA path,
        // that it can offer to delete.
        ContentResolver resolver = activity.getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "original.mp4");
        Uri media = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Cursor cursor = resolver.query(media, new String[] {MediaStore.Video.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        // Both the gallery original and the picker's copy get 2048 bytes, so the stored blob can
        // be checked against that size.
        File original = new File(cursor.getString(0)), copy = file("picked.mp4", new byte[2048]);
        original.getParentFile().mkdirs();
        Files.write(original.toPath(), new byte[2048]);
        List<ChosenVideo> videos = chosen(new ChosenVideo(), copy, "video/mp4");
        // The query URI is pointed at the MediaStore row, so the picked entry refers to the
        // gallery original while its path still names the copy.
        videos.get(0).setQueryUri(media.toString());
        ((VideoPickerCallback) picker()).onVideosChosen(videos);
        // Waits for both the detail page and the removal of the picker's copy.
        waitFor(() -> top() instanceof PagerItemDetailViewModel && !copy.exists());

        BaseFileItemModel item = files(folder()).get(0);
        // The stored video blob must hold at least the 2048 bytes that were picked.
        assertTrue(PersistenceManager.getInstance().getFilePath(value(item, NodeDataItemType.Video).getBlobRef().getNodeId()).length() >= 2048);
        assertTrue(original.exists());
        // The original survives until the question about removing it is answered with yes.
        pressDialogButton(POSITIVE);
        assertFalse("the gallery original is removed on yes", original.exists());
    }

    @Test
    public void documentFromTheFilePickerBecomesADocumentItem() throws Exception {
        open();
        add(R.string.file_detail_metadata_type_document);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());

        // a document that cannot be read gives no item
        File gone = file("gone.pdf", PDF);
        assertTrue(gone.delete());
        ((FilePickerCallback) picker()).onFilesChosen(new ArrayList<>(chosen(new ChosenFile(), gone, "application/pdf")));
        settle();
        assertTrue(files(folder()).isEmpty());
        // A failed pick leaves the root list on top instead of opening a detail page.
        assertSame(root, top());

        add(R.string.file_detail_metadata_type_document);
        File pdf = file("manual.pdf", PDF);
        ((FilePickerCallback) picker()).onFilesChosen(new ArrayList<>(chosen(new ChosenFile(), pdf, "application/pdf")));
        waitFor(() -> top() instanceof PagerItemDetailViewModel);

        BaseFileItemModel item = files(folder()).get(0);
        assertEquals("manual.pdf", item.title.get());
        // Both the item title and the Document field take the picked file's name.
        assertEquals("manual.pdf", value(item, NodeDataItemType.Document).getText());
        assertTrue("a picked document stays where it was", pdf.exists());
    }

    @Test
    public void sharedImagePdfAndUrlAreImportedIntoTheRoot() throws Exception {
        File photo = jpeg("shared.jpg"), pdf = file("report.pdf", PDF);
        // launched by the share of an image: the import waits for the root folder
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))).setup();
        activity = controller.get();
        ArrayList<Uri> pdfs = new ArrayList<>(List.of(Uri.fromFile(pdf)));
        // newIntent delivers the further shares to the running activity: several PDFs, plain text
        // without a link, and text with a link.
        controller.newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf").putParcelableArrayListExtra(Intent.EXTRA_STREAM, pdfs));
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "not a link"));
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.org/docs"));
        // Pops the page on top so that top() then gives the root list.
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        root = top();
        // Three items are expected from four shares, because the text without a link yields none.
        waitFor(() -> files(folder()).size() == 3);

        assertNotNull(value(files(folder()).get(0), NodeDataItemType.Photo));
        assertNotNull(value(child(folder(), "report.pdf"), NodeDataItemType.Document));
        // The link item is titled with its link's host, and its URL field keeps the full link
        // text.
        assertEquals("https://example.org/docs", value(child(folder(), "example.org"), NodeDataItemType.URL).getText());
    }

    @Test
    public void copyWithTheBarAndCutWithTheMenuThenPaste() throws Exception {
        open();
        BaseFileItemModel box = item(c -> manager().createFolder("Box", c));
        BaseFileItemModel note = item(c -> manager().createFile("Note", c));
        BaseFileItemModel memo = item(c -> manager().createFile("Memo", c));
        context(note, R.string.item_actions_copy);
        // After a copy, the root page shows the copy/paste button.
        assertTrue(root.hasCopyPasteButton.get());
        // the Favorites folder takes no paste
        cell(manager().favoriteFolder.get(), OPEN);
        FileListViewModel favorites = top();
        // Child 1 of the copy/paste layout is the paste button.
        click(((ViewGroup) binding(LayoutCopypasteButtonBinding.class, b -> true).getRoot()).getChildAt(1));
        // Pasting into Favorites must leave it empty.
        assertTrue(files(manager().favoriteFolder.get()).isEmpty());
        activity.onBackPressed();
        settle();
        cell(box, OPEN);
        // The same paste in Box must add a copy of Note there, after which the button disappears
        // from the root page.
        click(((ViewGroup) binding(LayoutCopypasteButtonBinding.class, b -> true).getRoot()).getChildAt(1));
        waitFor(() -> child((BaseFolderModel) box, "Note") != null);
        assertFalse(root.hasCopyPasteButton.get());
        activity.onBackPressed();
        settle();

        context(memo, R.string.item_actions_cut);
        // a closed page no longer follows the clipboard
        assertEquals(FileListViewModel.CopyPasteButtonType.COPY, favorites.copyPasteButtonType.get());
        cell(box, OPEN);
        toolbar(BottomToolbarItemType.MoreActions);
        // This paste goes through the More actions sheet instead of the button.
        chooseInDialog(string(R.string.item_actions_paste));
        waitFor(() -> child((BaseFolderModel) box, "Memo") != null);
        screenshot("items-pasted");

        // After the restart Box must hold both items, the root must still hold the copied Note,
        // and the cut Memo must be gone from the root.
        BaseFolderModel boxAgain = (BaseFolderModel) restart("Box");
        waitFor(() -> files(boxAgain).size() == 2);
        assertNotNull(child(folder(), "Note"));
        assertNull(child(folder(), "Memo"));
    }

    @Test
    public void cloneAddsTheSameKindOfItemWithTheSuffix() {
        open();
        BaseFileItemModel link = item(c -> manager().createUrlFile("example.org", Uri.parse("https://example.org/x"), c::accept));
        // Cloning from the context menu opens the clone's detail page.
        context(link, R.string.item_actions_clone);
        waitFor(() -> top() instanceof PagerItemDetailViewModel);

        // The clone takes the original's title plus the clone suffix resource and keeps the same
        // kind of field (URL).
        BaseFileItemModel clone = child(folder(), "example.org" + string(R.string.file_name_suffix_clone));
        assertNotNull(value(clone, NodeDataItemType.URL));
        assertEquals("https://example.org/x", value(link, NodeDataItemType.URL).getText());
    }

    @Test
    public void deleteRemovesTheItemAndItsFiles() {
        open();
        BaseFileItemModel photo = photoItem();
        NodeDataItemValue image = value(photo, NodeDataItemType.Photo);
        // The node file, the full image blob and the thumbnail blob, each resolved through
        // PersistenceManager from its node id.
        List<File> stored = List.of(PersistenceManager.getInstance().getFilePath(photo.getNode().getNodeId()),
                PersistenceManager.getInstance().getFilePath(image.getBlobRef().getNodeId()),
                PersistenceManager.getInstance().getFilePath(image.getThumbBlobRef().getNodeId()));
        assertTrue(stored.stream().allMatch(File::exists));

        context(photo, R.string.item_actions_delete);
        pressDialogButton(POSITIVE);
        // Deletion is confirmed in a dialog and completes asynchronously, so the test polls until
        // every stored file is gone.
        waitFor(() -> stored.stream().noneMatch(File::exists));
        assertTrue(files(folder()).isEmpty());
    }

    @Test
    public void favouriteShowsInTheFavoritesFolderAfterARestart() throws Exception {
        open();
        BaseFileItemModel note = item(c -> manager().createFile("Note", c));
        // Edit mode shows the per-row buttons that cell() taps by index.
        menu(R.string.general_edit);
        cell(note, FAVOURITE);
        cell(manager().favoriteFolder.get(), OPEN);
        // The Favorites list holds the same model object, compared by identity.
        assertTrue(((FileListViewModel) top()).folderModel.get().childModels.contains(note));
        screenshot("items-favorites");

        restart("Note");
        // Favourite status must survive the restart and show the item again in Favorites.
        waitFor(() -> child(manager().favoriteFolder.get(), "Note") != null);
    }

    @Test
    public void foolPinHidesTheItemUntilTheFoolPinIsEntered() throws Exception {
        open();
        // 1111 is registered as a normal passcode and 0000 with the flag set to true; logging in
        // with 0000 is expected to set foolPinUnlocked.
        PasscodeManager.getInstance().registerPasscode("1111", "Master", false);
        PasscodeManager.getInstance().registerPasscode("0000", "Decoy", true);
        BaseFileItemModel secret = item(c -> manager().createFile("Secret", c));
        item(c -> manager().createFile("Plain", c));
        login("0000");
        assertTrue(LoginManager.getInstance().foolPinUnlocked.get());
        context(secret, R.string.file_actions_addfoolpin);
        // Tapping the root button again locks the app, which hides the marked item.
        root.camelotButtonSingleTap();
        settle();
        assertNull(child(folder(), "Secret"));
        // the file's model, dropped at the lock, no longer follows the fool PIN
        login("0000");
        waitFor(() -> child(folder(), "Secret") != null);
        // The old model object, dropped when the app locked, is not updated with the FoolPin field
        // even though the item shows again.
        assertTrue(secret.propertiesMetadata.stream().noneMatch(p -> p.getDataItem().getType() == NodeDataItemType.FoolPin));

        // Secret is hidden after the restart, so the restart waits on Plain instead.
        restart("Plain");
        assertNull(child(folder(), "Secret"));
        login("0000");
        waitFor(() -> child(folder(), "Secret") != null);
    }

    @Test
    public void ePukMarkIsStored() throws Exception {
        open();
        BaseFileItemModel note = item(c -> manager().createFile("Note", c));
        menu(R.string.general_edit);
        // Marks the note through its ePuk button in edit mode; the flag must also hold on the
        // model loaded after the restart.
        cell(note, EPUK);
        assertTrue(note.ePukProtected.get());

        assertTrue(restart("Note").ePukProtected.get());
    }

    @Test
    public void longPressOnAPhotoItemOpensTheGallery() {
        open();
        BaseFileItemModel photo = photoItem();
        // A long press on the photo's row, not a tap, opens the gallery page.
        binding(CellFileListBinding.class, b -> b.getItemModel() == photo).getRoot().performLongClick();
        settle();
        assertTrue(top() instanceof GalleryViewModel);
        // The image loads asynchronously, so the test waits until some TouchImageView has a
        // drawable.
        waitFor(() -> views().stream().anyMatch(v -> v instanceof TouchImageView && ((TouchImageView) v).getDrawable() != null));
        screenshot("items-gallery");
    }

    /**
     * Stand-in for the device's PDF renderer, which Robolectric lacks: each page is drawn on a bitmap
     * and written as a page holding that bitmap as a JPEG image.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Shared across instances because nativeStartPage is static; it holds the bitmap of the
         * page in progress until nativeFinishPage stores it.
         */
        private static Bitmap started;
        /**
         * Finished page bitmaps of this document, in order; nativeWriteTo writes one PDF page per
         * entry.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            // Each page is a white bitmap of the requested size; the margin arguments are not
            // used.
            started = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            started.eraseColor(Color.WHITE);
            // Returns a native canvas created over the bitmap, so whatever the app draws on the
            // page lands in that bitmap.
            return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ReflectionHelpers.ClassParameter.from(long.class, started.getNativeInstance()));
        }

        @Implementation
        protected void nativeFinishPage(long document) {
            pages.add(started);
        }

        @Implementation
        protected void nativeClose(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            List<byte[]> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (Bitmap page : pages) {
                // Object numbers: 1 is the catalog and 2 the page tree, and each page then takes
                // three numbers starting at 3 (page, content, image), so two pages use 3 to 5 and
                // 6 to 8.
                int number = objects.size() + 3, w = page.getWidth(), h = page.getHeight();
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // The content stream scales the image to fill the whole w by h page.
                String draw = String.format("q %d 0 0 %d 0 0 cm /Im Do Q", w, h);
                kids.append(number).append(" 0 R ");
                objects.add(String.format("<</Type/Page/Parent 2 0 R/MediaBox[0 0 %d %d]/Contents %d 0 R/Resources<</XObject<</Im %d 0 R>>>>>>", w, h, number + 1, number + 2).getBytes());
                objects.add(stream("<</Length " + draw.length() + ">>", draw.getBytes()));
                objects.add(stream(String.format("<</Type/XObject/Subtype/Image/Width %d/Height %d/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length %d>>", w, h, jpeg.size()), jpeg.toByteArray()));
            }
            // Catalog and page tree are inserted at the front so that list index i holds object i
            // + 1.
            objects.add(0, "<</Type/Catalog/Pages 2 0 R>>".getBytes());
            objects.add(1, ("<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>").getBytes());
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write("%PDF-1.4\n".getBytes());
            // The table has one free entry for object 0 plus one entry per object, so two pages
            // give eight objects and the count 9.
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.size(); i++) {
                // Each entry records, as a 10-digit value, the byte offset where the object
                // starts, taken before the object is written.
                xref.append(String.format("%010d 00000 n \n", file.size()));
                file.write((i + 1 + " 0 obj\n").getBytes());
                file.write(objects.get(i));
                file.write("\nendobj\n".getBytes());
            }
            // startxref points at the xref table, which begins where the last object ends.
            xref.append("trailer<</Size ").append(objects.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(file.size()).append("\n%%EOF\n");
            file.write(xref.toString().getBytes());
            file.writeTo(out);
        }

        private static byte[] stream(String head, byte[] data) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The Length in head must equal the data length; the drawing command is ASCII, so its
            // character count equals its byte count.
            out.write((head + "\nstream\n").getBytes());
            out.write(data);
            out.write("\nendstream".getBytes());
            return out.toByteArray();
        }
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void selectedItemsExportToAPdfFileShownThroughTheFileProvider() throws Exception {
        open();
        BaseFileItemModel link = item(c -> manager().createUrlFile("example.org", Uri.parse("https://example.org/x"), c::accept));
        BaseFileItemModel photo = photoItem();
        menu(R.string.general_edit);
        cell(link, SELECT);
        cell(photo, SELECT);
        toolbar(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.item_actions_pdf_export));
        // The export completes in the background; the test waits until some activity has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser whose wrapped VIEW intent carries the PDF.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("cz.elvitro.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The exported file is located from the last path segment of the provider URI, in the
        // camelot-pdf folder of the external cache.
        File file = new File(new File(activity.getExternalCacheDir(), "camelot-pdf"), view.getData().getLastPathSegment());
        // ISO-8859-1 maps each byte to one char, so the binary JPEG data cannot break the text
        // search.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        // Two selected items must give a page tree with /Count 2.
        assertTrue("one page per item", pdf.startsWith("%PDF") && pdf.contains("/Count 2"));
    }

    @Test
    public void textExportSharesTheFieldsAsText() {
        open();
        BaseFileItemModel link = item(c -> manager().createUrlFile("example.org", Uri.parse("https://example.org/x"), c::accept));
        cell(link, OPEN);
        toolbar(BottomToolbarItemType.Share);
        chooseInDialog(string(R.string.item_detail_share_textexport));

        // The started chooser wraps a SEND intent whose text must hold both the title and the
        // link.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("example.org") && text.contains("https://example.org/x"));
    }
}
