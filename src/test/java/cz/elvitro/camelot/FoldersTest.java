/*
 * Drives the running app through its folder list the way a user would. Each test gets past the
 * tutorial, stores fixture items through the app's own manager, then taps cells, toolbar entries,
 * sheet entries and dialogs found in the live view tree, and checks the view models on top. The
 * helpers build on each other: hostView finds the top page, views walks it, cells keeps the list
 * rows whose bound item matches, and tap clicks inside the first such row and lets the app settle.
 * restart tears the activity down and builds a new one on the same stored data, so tests can check
 * what survives a new start.
 */
package cz.elvitro.camelot;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.CustomActionSheetItem;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;
import cz.elvitro.camelot.views.BottomToolbarItem.BottomToolbarItemType;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import mvvm.Presenter;
import mvvm.hosts.BaseFragmentHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The folder and item area, each job from the root list as the user reaches it. */
public class FoldersTest extends CamelotTestCase {

    // ---- the user's taps

    private View hostView() {
        // Fragments are scanned from the newest one back, so the page pushed last wins over pages
        // still kept beneath it; fragments that are not hosts are passed over.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragmentHost) return fragments.get(i).getView();
        }
        throw new AssertionError("no page");
    }

    /**
     * Walks depth-first in child order with the root first, so results follow layout order. Views
     * that are not shown are left out, which keeps hidden pages from matching.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The cells shown on the top page whose bound item passes the test, in screen order. */
    private List<View> cells(Predicate<Object> test) {
        List<View> out = new ArrayList<>();
        for (RecyclerView list : views(hostView(), RecyclerView.class)) {
            // Only lists fed by the binding adapter can map a row back to its item.
            if (!(list.getAdapter() instanceof BindingRecyclerViewAdapter)) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows currently attached are seen, and a row whose adapter position is -1
                // (no position) is skipped.
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                if (position >= 0 && test.test(((BindingRecyclerViewAdapter<?>) list.getAdapter()).getAdapterItem(position))) out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** Taps the first (or, with last, the last) clickable view of the cell bound to the matching item. */
    private void tap(Predicate<Object> test, boolean last) {
        List<View> found = cells(test);
        if (found.isEmpty()) throw new AssertionError("no cell on screen; texts: " + screenTexts());
        // Clickables are collected in the same depth-first order, so index 0 is the outermost
        // clickable view and the last is the innermost one met last. A cell with no click listener
        // at all makes the get below throw.
        List<View> clickables = views(found.get(0), View.class).stream().filter(View::hasOnClickListeners).collect(Collectors.toList());
        clickables.get(last ? clickables.size() - 1 : 0).performClick();
        // settle lets posted work and navigation finish, so the next lookup sees the new page.
        settle();
    }

    private static Predicate<Object> titled(String title) {
        // One predicate serves both list cells, matched on the live title, and action-sheet
        // entries, matched on their title, so tap(title) works on either.
        return item -> item instanceof BaseFileItemModel ? title.equals(((BaseFileItemModel) item).title.get())
                : item instanceof CustomActionSheetItem && title.equals(((CustomActionSheetItem) item).getTitle());
    }

    private void tap(String title) {
        tap(titled(title), false);
    }

    private void bottom(BottomToolbarItemType type) {
        tap(item -> item instanceof BottomToolbarItem && ((BottomToolbarItem) item).getItemType() == type, false);
    }

    /** Types into the open input dialog and confirms it. */
    private void type(String text) {
        // Takes the first shown EditText in the dialog's window; a dialog with none fails with an
        // index error.
        views(dialog().getWindow().getDecorView(), EditText.class).get(0).setText(text);
        pressDialogButton(POSITIVE);
    }

    private List<String> shownTitles() {
        // The first text of a file cell is taken as its title; toolbar and sheet cells are
        // excluded by the model type.
        return cells(item -> item instanceof BaseFileItemModel).stream().map(cell -> texts(cell).get(0)).collect(Collectors.toList());
    }

    private FileListViewModel list() {
        // The cast comes from the return type, so the call fails at once when the page on top is
        // not a file list.
        return top();
    }

    private void back() {
        // Pops the top page of the app's root presenter directly instead of sending a system back
        // key.
        Presenter.getRootPresenter().pop();
        settle();
    }

    /** [ADD] → the sheet entry → the name dialog. */
    private void add(int entry, String name) {
        bottom(BottomToolbarItemType.AddItem);
        tap(string(entry));
        type(name);
    }

    /** Stores a new folder or empty file in the folder through the app's manager, as a fixture. */
    private BaseFileItemModel make(PersistentFolderModel parent, String name, boolean folder) {
        // The parent's own manager is used, so the fixture lands in the store the app reads.
        FileItemModelManager manager = parent.getManager();
        BaseFileItemModel[] made = new BaseFileItemModel[1];
        // Creation hands the new model to a callback, which adds it to the parent. The one-slot
        // array lets the lambda pass the model out once adding has called back.
        Consumer<BaseFileItemModel> store = item -> manager.addItem(parent, item, true, ok -> made[0] = item);
        if (folder) manager.createFolder(name, store); else manager.createFile(name, store);
        // Both steps finish asynchronously, so the helper blocks until the slot is filled.
        waitFor(() -> made[0] != null);
        return made[0];
    }

    private PersistentFolderModel root() {
        // This is the folder of whatever list is on top; the tests call it only while the root
        // list is showing.
        return (PersistentFolderModel) list().folderModel.get();
    }

    /** A new start of the program on the data the last one stored. */
    private void restart() throws Exception {
        // Pause, stop and destroy run the activity's normal teardown. Clearing singletons then
        // makes the managers load from storage again.
        controller.pause().stop().destroy();
        clearSingletons();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        // A new start may show the tutorial again, and popping it returns to the root list.
        if (top() instanceof TutorialViewModel) back();
    }

    private void menu(int caption) {
        Toolbar toolbar = views(hostView(), Toolbar.class).get(0);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            // Matching is on the caption text, and every matching entry is fired as if chosen from
            // the menu.
            if (string(caption).equals(String.valueOf(item.getTitle()))) ((MenuBuilder) toolbar.getMenu()).performItemAction(item, 0);
        }
        settle();
    }

    // ---- the jobs

    @Test
    public void browseFoldersAndOpenItems() {
        startPastTutorial();
        // Card is made before Account, yet Account is listed first, so the folder is expected in
        // name order.
        PersistentFolderModel bank = (PersistentFolderModel) make(root(), "Bank", true);
        make(bank, "Card", false);
        make(bank, "Account", false);
        tap("Bank");
        assertEquals("Bank", list().title.get());
        screenshot("folders-folder");
        assertEquals(List.of("Account", "Card"), shownTitles());

        tap("Card");
        PagerItemDetailViewModel pager = top();
        assertEquals("Card", pager.itemModel.get().title.get());
        // The pager holds one page per item of the folder, two here. Page 0 is the first listed
        // item, so moving there shows Account.
        assertEquals(2, pager.childViewModels.size());
        screenshot("folders-item-detail");
        views(hostView(), ViewPager.class).get(0).setCurrentItem(0);
        settle();
        assertEquals("Account", pager.title.get());
        // Two pops leave the detail and the Bank list and return to the root, where the favorites
        // folder is listed.
        back();
        back();
        tap(string(R.string.folder_favorite));
        assertEquals(string(R.string.folder_favorite), list().title.get());
    }

    @Test
    public void searchFindsItemsAnywhereInTheTree() {
        startPastTutorial();
        // Visa card sits inside Bank, one level below the root, while Notes is at the root.
        make((PersistentFolderModel) make(root(), "Bank", true), "Visa card", false);
        make(root(), "Notes", false);
        // The query is in capitals, so the single match shows that search ignores case and reaches
        // nested items; neither Bank nor Notes contains the text.
        views(hostView(), SearchView.class).get(0).setQuery("VISA", false);
        settle();
        assertEquals(List.of("Visa card"), shownTitles());
        tap("Visa card");
        PagerItemDetailViewModel pager = top();
        ((ItemDetailViewModel) pager.selectedViewModel.get()).goToFolderAction();
        settle();
        assertEquals("Bank", list().title.get());
        back();
        views(hostView(), SearchView.class).get(0).setQuery("", false);
        settle();
        // With the query cleared, the root shows the favorites folder, Bank and Notes again.
        assertEquals(3, shownTitles().size());
    }

    @Test
    public void layoutCyclesListGridMiniGridAndIsStoredWithTheFolder() throws Exception {
        startPastTutorial();
        make(root(), "Notes", false);
        // Each call moves to the next layout: list with 1 column, grid with 2, mini grid with 4,
        // then back to 1.
        list().layoutChangeAction();
        settle();
        screenshot("folders-grid");
        assertEquals(2, columns());
        list().layoutChangeAction();
        settle();
        screenshot("folders-minigrid");
        assertEquals(4, columns());
        // The mini grid is still there after a new start because the layout is stored with the
        // folder.
        restart();
        assertEquals(4, columns());
        list().layoutChangeAction();
        settle();
        assertEquals(1, columns());
    }

    private int columns() {
        // A file cell's parent is the RecyclerView, and the span count of its GridLayoutManager
        // gives the columns in every layout.
        RecyclerView files = (RecyclerView) cells(item -> item instanceof BaseFileItemModel).get(0).getParent();
        return ((GridLayoutManager) files.getLayoutManager()).getSpanCount();
    }

    @Test
    public void sortingReordersTheFolder() throws Exception {
        startPastTutorial();
        make(root(), "Alpha", false);
        // The pause makes the two creation times differ, so sorting by creation cannot tie.
        Thread.sleep(20);
        make(root(), "Beta", false);
        String favorites = string(R.string.folder_favorite);
        // The favorites folder comes first. Name order puts Alpha before Beta, while creation
        // order puts the newer Beta first.
        assertEquals(List.of(favorites, "Alpha", "Beta"), shownTitles());
        bottom(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.file_list_sorting_caption));
        // At this point the sorting choices must not include the file_sorting_foolpinfirst entry.
        assertFalse(texts(dialog().getListView()).contains(string(R.string.file_sorting_foolpinfirst)));
        chooseInDialog(string(R.string.file_sorting_created));
        assertEquals(List.of(favorites, "Beta", "Alpha"), shownTitles());
    }

    @Test
    public void editModeSelectsAllAndDeselectsAll() {
        startPastTutorial();
        make(root(), "Alpha", false);
        make(root(), "Beta", false);
        menu(R.string.general_edit);
        assertTrue(list().isEditMode.get());
        // In edit mode, the last clickable view of the cell toggles its selection, which the
        // folder model then reports.
        tap(titled("Beta"), true);
        assertEquals(List.of("Beta"), root().getSelectedItems().stream().map(item -> item.title.get()).collect(Collectors.toList()));
        bottom(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.item_actions_selectall));
        assertEquals(2, root().getSelectedItems().size());
        screenshot("folders-edit-mode");
        bottom(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.item_actions_deselectall));
        assertTrue(root().getSelectedItems().isEmpty());
        bottom(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.item_actions_selectall));
        // Leaving edit mode also clears the selection made just before.
        menu(R.string.general_edit_done);
        assertFalse(list().isEditMode.get());
        assertTrue(root().getSelectedItems().isEmpty());
    }

    @Test
    public void createFolderThroughTheAddSheet() throws Exception {
        startPastTutorial();
        bottom(BottomToolbarItemType.AddItem);
        // The add button opens an action sheet page, not a dialog.
        assertTrue(top() instanceof CustomActionSheetViewModel);
        screenshot("folders-action-sheet");
        tap(string(R.string.file_template_folder));
        type("Documents");
        // Naming the new folder opens its detail. The test pops it and restarts to check that the
        // folder was stored.
        ItemDetailViewModel detail = top();
        assertTrue(detail.itemModel.get() instanceof PersistentFolderModel);
        back();
        restart();
        screenshot("folders-root");
        assertTrue(shownTitles().contains("Documents"));
    }

    @Test
    public void privateFolderNeedsAPasscodeAndTurnsPublicAndPrivate() {
        startPastTutorial();
        bottom(BottomToolbarItemType.AddItem);
        // The first private folder asks for a passcode to be set up before any folder is made.
        tap(string(R.string.item_actions_privatefolder));
        FirstPasscodeViewModel first = top();
        first.firstPasscodeValue.set("2468");
        first.repeatPasscodeValue.set("2468");
        first.confirmAction();
        settle();
        // Confirming the passcode shows a dialog that the positive button closes, and then the
        // passcode page is popped. After that the login manager holds a passcode context.
        pressDialogButton(POSITIVE);
        back();
        assertNotNull(LoginManager.getInstance().passcodeContext.get());

        bottom(BottomToolbarItemType.AddItem);
        tap(string(R.string.item_actions_privatefolder));
        // With a passcode in place, the same sheet entry goes straight to the name dialog.
        type("Secret");
        BaseFileItemModel secret = root().childModels.stream().filter(titled("Secret")::test).findFirst().get();
        // Privacy is looked up by node id, so the same model is checked after each toggle.
        assertTrue(PasscodeManager.getInstance().isEncrypted(secret.getNode().getNodeId()));
        // The last clickable view of the folder cell opens its actions, which offer make-public or
        // make-private according to the folder's state.
        tap(titled("Secret"), true);
        chooseInDialog(string(R.string.folder_actions_makepublic));
        assertFalse(PasscodeManager.getInstance().isEncrypted(secret.getNode().getNodeId()));
        tap(titled("Secret"), true);
        chooseInDialog(string(R.string.folder_actions_makeprivate));
        assertTrue(PasscodeManager.getInstance().isEncrypted(secret.getNode().getNodeId()));

        // After a single tap on the main app button, the private folder is no longer listed.
        list().camelotButtonSingleTap();
        settle();
        assertFalse(shownTitles().contains("Secret"));
    }

    @Test
    public void createEmptyItemOpensItsDetailInEditMode() throws Exception {
        startPastTutorial();
        add(R.string.file_template_file, "Note");
        PagerItemDetailViewModel pager = top();
        assertEquals("Note", pager.itemModel.get().title.get());
        // A new empty item opens on its selected page in edit mode.
        assertTrue(((ItemDetailViewModel) pager.selectedViewModel.get()).isEditMode.get());
        back();
        restart();
        assertTrue(shownTitles().contains("Note"));
    }

    @Test
    public void itemFromTemplateGetsTheTemplateFields() {
        startPastTutorial();
        bottom(BottomToolbarItemType.AddItem);
        tap(string(R.string.file_template_add_fromtemplate_title));
        // The Login template is chosen by its caption, and its field captions are expected on the
        // new item.
        chooseInDialog("Login");
        type("Mail");
        PagerItemDetailViewModel pager = top();
        screenshot("folders-from-template");
        assertEquals("Mail", pager.itemModel.get().title.get());
        List<String> captions = pager.itemModel.get().componentsMetadata.stream().map(c -> c.getDataItem().getCaption()).collect(Collectors.toList());
        assertTrue(captions.toString(), captions.containsAll(List.of("Username", "Password", "Website")));
    }

    @Test
    public void addIsRefusedPastThePlanLimit() throws Exception {
        // The sparse file is 101 × 1024 × 1024 = 105,906,176 bytes and is placed before the start,
        // so the stored size is already large when the app begins.
        File data = new File(RuntimeEnvironment.getApplication().getDataDir(), "camelot-data");
        data.mkdirs();
        try (RandomAccessFile big = new RandomAccessFile(new File(data, "big"), "rw")) {
            big.setLength(101L * 1024 * 1024);
        }
        startPastTutorial();
        bottom(BottomToolbarItemType.AddItem);
        // The add is refused: the list stays on top and the plan limit dialog appears instead of
        // the sheet.
        assertTrue(top() instanceof FileListViewModel);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(string(R.string.plan_limit_title)));
    }
}
