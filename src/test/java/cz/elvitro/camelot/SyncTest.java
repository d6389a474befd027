/*
 * Drives the app's sync features against a SyncServer running on a temporary folder: sharing and
 * importing by code, QR scan and link, backup with its reminder, restore by password or seals, and
 * the default content shown after the tutorial. The server's port is published as system
 * properties before each test, and cutOffServer can repoint that port at a one-shot TLS listener
 * that ends a transfer early. Pages are driven mostly through their view models and through
 * reflective calls to private handlers, with settle() after each step. newDevice() and wipe()
 * empty the data dir and singletons, so comparing tree() output before and after shows what a
 * transfer carried.
 */
package cz.elvitro.camelot;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import camelot.syncserver.SyncServer;
import cz.elvitro.camelot.managers.FileItemModelManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.viewmodels.CustomActionSheetViewModel;
import cz.elvitro.camelot.viewmodels.backuprestore.BackupViewModel;
import cz.elvitro.camelot.viewmodels.backuprestore.RestoreViewModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem.BottomToolbarItemType;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.viewmodels.login.SealsEntryViewModel;
import mvvm.MenuAction;
import mvvm.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share, import, share links, backup, restore and the default content against the sync server stand-in. */
public class SyncTest extends CamelotTestCase {
    /**
     * Running for each test and storing its data under serverFolder, where cutOffServer and the
     * default content test read and rename the stored files.
     */
    private SyncServer server;
    private File serverFolder;

    @Before
    public void startServer() throws Exception {
        // A fresh folder per test keeps codes from earlier tests out of the server.
        serverFolder = Files.createTempDirectory("sync").toFile();
        server = new SyncServer(serverFolder);
        System.setProperty("camelot.sync.host", "localhost");
        // Port 0 lets the server take any free port; start returns the port it actually bound.
        System.setProperty("camelot.sync.port", "" + server.start(0));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Stops the server before deleting its folder, so nothing is still writing to it.
        FileUtils.deleteDirectory(serverFolder);
    }

    // The selection shared with a password and without one; a second device imports it whole.
    @Test
    public void sharedSelectionArrivesWholeOnAnotherDevice() throws Exception {
        startPastTutorial();
        seed();
        // Snapshot of the seeded tree, compared with the imported tree on the second device.
        String before = tree(root());
        // The first menu action of the root page is expected to enter the selection mode that
        // Select all needs.
        menu(0);
        toolbar(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(R.string.item_actions_selectall));
        String plain = share(() -> more(R.string.item_actions_share), "");
        String secret = share(() -> more(R.string.item_actions_share), "secret12");
        // A share without a password gives a code starting with 6, and one with a password a code
        // starting with 2.
        assertTrue(plain + " " + secret, plain.startsWith("6") && secret.startsWith("2"));

        newDevice();
        importByCode(secret);
        // The dialog asking for the share password masks its input.
        assertTrue(input().getTransformationMethod() instanceof PasswordTransformationMethod);
        enter("secret12");
        waitFor(() -> tree(root()).equals(before));
        screenshot("sync-imported");
    }

    // Import by a typed code (no password) and by a scanned QR code (password asked).
    @Test
    public void importByCodeAndByQr() throws Exception {
        startPastTutorial();
        seed();
        String plain = share(() -> itemAction("Note", R.string.item_actions_share), "");
        String secret = share(() -> itemAction("Bank", R.string.item_actions_share), "secret12");

        newDevice();
        importByCode(plain);
        waitFor(() -> titles().contains("Note"));
        addSheet(R.string.item_actions_import_qrcode);
        // The QR flow starts the scanner for a result; the test answers it with the code as if it
        // had been scanned.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QrCodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra(QrCodeScannerActivity.QR_CODE_RESULT_EXTRA, secret));
        settle();
        // The scanned code belongs to a password-protected share, so a password is asked before
        // the import.
        enter("secret12");
        waitFor(() -> titles().containsAll(Arrays.asList("Bank", "Note")));
    }

    // A share link opened from another app imports its items.
    @Test
    public void shareLinkImportsItsItems() throws Exception {
        startPastTutorial();
        seed();
        String code = share(() -> itemAction("Note", R.string.item_actions_share), "");

        // Only wiped, not restarted: the activity is then launched by the share link, whose last
        // path segment is the code.
        wipe();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://camelot.example/share/" + code))).setup();
        activity = controller.get();
        waitFor(() -> titles().contains("Note"));
    }

    // A backup with a confirmed password gives a code and schedules the reminder.
    @Test
    public void backupGivesCodeAndReminder() throws Exception {
        startPastTutorial();
        seed();
        String code = backup("password1");
        // Backup codes start with 3, and the latest one is kept by UserDataManager.
        assertTrue(code, code.startsWith("3"));
        assertEquals(code, UserDataManager.getInstance().getLastBackupCode());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The reminder must fire more than 89 days ahead, that is 89 × 24 × 3600 × 1000 =
        // 7,689,600,000 ms after now.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + 89L * 24 * 3600 * 1000);
        assertEquals(string(R.string.notification_backup_expiration_title).replace("%s", code),
                shadowOf(alarm.operation).getSavedIntent().getStringExtra("notification_title"));
        // A second backup with another password keeps the same code.
        assertEquals(code, backup("password2"));

        // A backup code is no share: importing it is refused and reported.
        home();
        importByCode(code);
        enter("password2");
        waitFor(() -> string(R.string.share_import_error_notfound).equals(ShadowToast.getTextOfLatestToast()));
    }

    // Restore by password and by seals into a wiped data dir; an unknown code, a share code and a wrong password are reported.
    @Test
    public void restoreByPasswordOrSeals() throws Exception {
        startPastTutorial();
        seed();
        PasscodeManager passcodes = PasscodeManager.getInstance();
        passcodes.registerPasscode("1234", "Main", false);
        PasscodeContext puk = passcodes.checkPasscode("1234");
        passcodes.generateMySeals(puk, 2);
        List<String> seals = new ArrayList<>();
        for (MySeal seal : passcodes.getMySeals().subList(0, 2)) {
            seal.use(puk);
            seals.add(seal.getSealDataToShow(puk));
        }
        passcodes.storeSecurity();
        String before = tree(root());
        String share = share(() -> itemAction("Note", R.string.item_actions_share), "");
        String code = backup("password1");

        // Each attempt is a code, a password and the message expected: an unknown code, a share
        // code used as a backup, and a wrong password.
        for (Object[] attempt : new Object[][]{{"NOSUCH99", "password1", R.string.restore_error_notfound}, {share, "password1", R.string.restore_error_transfer},
                {code, "wrong-pass", R.string.restore_error_crypto_failed}}) {
            RestoreViewModel restore = restore((String) attempt[0], (String) attempt[1], null);
            // A failed restore goes back to the Initial state with its message set.
            waitFor(() -> restore.state.get() == RestoreViewModel.RestoreStateEnum.Initial);
            assertEquals(string((Integer) attempt[2]), restore.message.get());
        }
        // First restore by password (null seals), then by the two seals with no password.
        for (List<String> withSeals : Arrays.asList(null, seals)) {
            newDevice();
            restore(code, withSeals == null ? "password1" : null, withSeals);
            waitFor(() -> dialogTexts().contains(string(R.string.restore_success_message)));
            pressDialogButton(POSITIVE);
            waitFor(() -> tree(root()).equals(before));
            // The restored data must also bring back the registered passcode.
            assertNotNull(PasscodeManager.getInstance().checkPasscode("1234"));
        }
    }

    // A connection that drops before the end record fails the import and the restore.
    @Test
    public void transferCutOffBeforeItsEndFails() throws Exception {
        startPastTutorial();
        seed();
        String share = share(() -> itemAction("Note", R.string.item_actions_share), "");
        String backup = backup("password1");

        newDevice();
        // Points the app at a listener that sends only the first record of the share and then
        // closes.
        System.setProperty("camelot.sync.port", "" + cutOffServer(share));
        importByCode(share);
        waitFor(() -> string(R.string.share_import_error_failed).equals(ShadowToast.getTextOfLatestToast()));

        // A new listener is needed for the restore, because each cut-off listener accepts just one
        // connection.
        System.setProperty("camelot.sync.port", "" + cutOffServer(backup));
        RestoreViewModel restore = restore(backup, "password1", null);
        waitFor(() -> string(R.string.restore_error_transfer).equals(restore.message.get()));
        settle();
        // After the transfer error the restore page returns to its Initial state.
        assertEquals(RestoreViewModel.RestoreStateEnum.Initial, restore.state.get());
    }

    // The default content after the tutorial: not found is reported; stored content is imported.
    @Test
    public void defaultContentAfterTutorial() throws Exception {
        start();
        closeTutorial();
        // The server folder holds no default content yet, so its absence is reported with the
        // not-found toast.
        waitFor(() -> string(R.string.share_import_error_notfound).equals(ShadowToast.getTextOfLatestToast()));

        seed();
        String code = share(() -> itemAction("Note", R.string.item_actions_share), "");
        // Renaming the stored share to the default content id makes the server serve it as the
        // default content.
        assertTrue(new File(serverFolder, code).renameTo(new File(serverFolder, string(R.string.import_defaultcontent_id_android))));
        wipe();
        start();
        closeTutorial();
        // After the second tutorial the shared Note is imported and the default content dialog is
        // shown.
        waitFor(() -> titles().contains("Note") && dialogTexts().contains(string(R.string.import_defaultcontent_title)));
    }

    /**
     * Lets share() take actions that throw checked exceptions.
     */
    private interface Step {
        void run() throws Exception;
    }

    private PersistentFolderModel root() {
        // Read from the activity's private fileManager field; null until the root folder has
        // loaded.
        return ((FileItemModelManager) field(activity, "fileManager")).rootFolder.get();
    }

    private List<String> titles() {
        // Empty while no root is loaded, so waitFor can poll it safely.
        return root() == null ? new ArrayList<>() : root().childModels.stream().map(c -> c.title.get()).collect(Collectors.toList());
    }

    /** Titles, text fields and children of the item, in a stable order. */
    private static String tree(BaseFileItemModel item) {
        // Only fields with a text value count; each becomes type=text, and the list is sorted so
        // field order does not matter.
        String fields = item.getNode().getItems().stream().filter(i -> i.getValue() != null && i.getValue().getText() != null)
                .map(i -> i.getType() + "=" + i.getValue().getText()).sorted().collect(Collectors.joining(","));
        // Non-system children are rendered recursively and sorted, so two devices compare equal
        // whatever order their children load in.
        String children = item instanceof PersistentFolderModel ? ((PersistentFolderModel) item).childModels.stream()
                .filter(c -> !c.isSystemItem()).map(SyncTest::tree).sorted().collect(Collectors.joining(";")) : "";
        return item.title.get() + "{" + fields + "}[" + children + "]";
    }

    /** Root: folder Bank holding Card (PIN 4711), and Note (text hello). */
    private void seed() {
        PersistentFolderModel root = root();
        FileItemModelManager m = root.getManager();
        // Nested callbacks: Note is stored with text hello, then Bank is created and added, and
        // last Card is stored inside Bank with PIN 4711.
        file(root, "Note", NodeDataItemType.PlainText, "hello", () -> m.createFolder("Bank", bank -> m.addItem(root, bank, false,
                ok -> file((PersistentFolderModel) bank, "Card", NodeDataItemType.PIN, "4711", () -> {}))));
        // 4711 is set last, so its presence means every step has finished.
        waitFor(() -> tree(root()).contains("4711"));
    }

    private static void file(PersistentFolderModel folder, String title, NodeDataItemType type, String value, Runnable then) {
        FileItemModelManager m = folder.getManager();
        // The field's text is set inside the last callback, after the file is added and the field
        // created, and only then does then run.
        m.createFile(title, f -> m.addItem(folder, f, false, ok -> m.createMetadataItemModel(f, type, field -> {
            field.textValue.set(value);
            then.run();
        })));
    }

    /** Another device: the app closed, its data dir emptied and its singletons cleared. */
    private void wipe() throws Exception {
        // The activity reference is kept so its data dir can be found after the controller is
        // destroyed.
        controller.pause().stop().destroy();
        controller = null;
        // Emptying the data dir and clearing the singletons leave nothing from the first run for
        // the next start to load.
        FileUtils.cleanDirectory(activity.getDataDir());
        clearSingletons();
    }

    private void newDevice() throws Exception {
        wipe();
        startPastTutorial();
    }

    private static Object field(Object target, String name) {
        // Searches the class and its superclasses for a declared field of this name, so private
        // fields of a base class are found too.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    try {
                        return f.get(target);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // No such field anywhere in the hierarchy fails the test.
        throw new AssertionError(name);
    }

    private static void call(Object target, String name, Object arg) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // The first declared method with the name and one parameter is invoked, followed
                // by settle().
                if (m.getName().equals(name) && m.getParameterCount() == 1) {
                    m.setAccessible(true);
                    m.invoke(target, arg);
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError(name);
    }

    private void menu(int index) {
        // Invokes the handler of the top page's menu action at this index, as a tap on that menu
        // item would.
        MenuAction action = top().menuMenuActions.get(index);
        action.handler.get().invoke(action);
        settle();
    }

    private void toolbar(BottomToolbarItemType type) throws Exception {
        CamelotViewModelBase model = top();
        // The page's private click handler is called with the bottom toolbar item of the type; no
        // such item throws NoSuchElementException from get().
        call(model, "OnBottomToolbarItemClicked", model.bottomToolbarItems.stream().filter(i -> i.getItemType() == type).findFirst().get());
    }

    private void more(int caption) throws Exception {
        toolbar(BottomToolbarItemType.MoreActions);
        chooseInDialog(string(caption));
    }

    /** The action button of the root's cell with this title, then the entry. */
    private void itemAction(String title, int caption) throws Exception {
        FileListViewModel list = top();
        // The list's private actions handler gets the root child with this title, which opens its
        // actions dialog.
        call(field(list, "itemActionsHandler"), "contextAction", list.folderModel.get().childModels.stream()
                .filter(c -> title.equals(c.title.get())).findFirst().get());
        chooseInDialog(string(caption));
    }

    private void addSheet(int caption) throws Exception {
        toolbar(BottomToolbarItemType.AddItem);
        // The Add toolbar item is expected to put an action sheet on top; its entry is picked by
        // title through the sheet's item handler.
        CustomActionSheetViewModel sheet = top();
        call(sheet, "onItemClick", sheet.dataSource.stream().filter(i -> string(caption).equals(i.getTitle())).findFirst().get());
    }

    private void importByCode(String code) throws Exception {
        addSheet(R.string.item_actions_import_code);
        enter(code);
    }

    /** Types into the input dialog and confirms. */
    private void enter(String text) {
        // Presses the positive button once the text has been typed.
        input().setText(text);
        pressDialogButton(POSITIVE);
    }

    private static EditText input() {
        // Breadth-first search over the dialog's view tree that returns the first EditText.
        List<View> views = new ArrayList<>(Arrays.asList(dialog().getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof EditText) {
                return (EditText) views.get(i);
            }
            if (views.get(i) instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) views.get(i)).getChildCount(); k++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(k));
                }
            }
        }
        throw new AssertionError("no input");
    }

    private static List<String> dialogTexts() {
        // Empty when no dialog is showing.
        return dialog() == null ? new ArrayList<>() : texts(dialog().getWindow().getDecorView());
    }

    /** Runs the share action, gives the password and returns the code of the link in the shared text. */
    private String share(Step open, String password) throws Exception {
        // open must leave the password dialog showing; an empty password gives a share without
        // one.
        open.run();
        enter(password);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The code is the last path segment of the link on the shared text's last line.
        return Uri.parse(text.substring(text.lastIndexOf('\n') + 1)).getLastPathSegment();
    }

    private static void home() {
        // Pops back to the root page so settingsRow always starts from the root toolbar.
        Presenter.getRootPresenter().popToRoot();
        settle();
    }

    private void settingsRow(int caption) throws Exception {
        home();
        toolbar(BottomToolbarItemType.Settings);
        SettingsViewModelBase settings = top();
        // The row is found as a text row whose title equals the caption.
        settings.dataSource.stream().filter(r -> r instanceof SettingsTextItemModel && string(caption).equals(r.title.get()))
                .map(r -> (SettingsTextItemModel) r).findFirst().get().onRowClick();
        settle();
    }

    /** Settings, Backup, the password twice, start; returns the code of the success alert. */
    private String backup(String password) throws Exception {
        settingsRow(R.string.settings_section_backuprestore_backup);
        BackupViewModel backup = top();
        // Passwords are set only after the size calculation, and with both fields equal the Start
        // action must be enabled.
        waitFor(() -> backup.state.get() == BackupViewModel.BackupStateEnum.SizeCalculated);
        backup.backupPassword.set(password);
        backup.confirmPassword.set(password);
        assertTrue(backup.startEnabled.get());
        backup.backupAction();
        waitFor(() -> backup.state.get() == BackupViewModel.BackupStateEnum.Success);
        // The code shown in the success alert, whose text is checked against the formatted message
        // before it is dismissed.
        String code = backup.previousCode.get();
        assertTrue(dialogTexts().contains(activity.getString(R.string.backup_success_message, code)));
        pressDialogButton(POSITIVE);
        return code;
    }

    /** Settings, Restore, the code and the password or seals, start. */
    private RestoreViewModel restore(String code, String password, List<String> seals) throws Exception {
        settingsRow(R.string.settings_section_backuprestore_restore);
        RestoreViewModel restore = top();
        restore.backupCode.set(code);
        restore.backupPassword.set(password);
        // With seals, the seals page opens and each entry row gets the seal of the same index
        // before unlocking.
        if (seals != null) {
            restore.sealsAction();
            settle();
            SealsEntryViewModel entry = top();
            for (int i = 0; i < seals.size(); i++) {
                entry.dataSource.get(i).sealData.set(seals.get(i));
            }
            entry.unlockAction();
            settle();
        }
        assertTrue(restore.isStartEnabled.get());
        // Returns at once; callers wait on the model's state, message or dialog.
        restore.confirmAction();
        return restore;
    }

    /** Answers one fetch of the code with its first stored record, then drops the connection before the end record. */
    private int cutOffServer(String code) throws Exception {
        byte[] stored = Files.readAllBytes(new File(serverFolder, code).toPath());
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        answer.write(new byte[]{0x01, 0x01});
        // The answer is two fixed bytes followed by the stored file's first record: 6 bytes plus
        // n, where n is the int at bytes 2 to 5; for n = 100 that copies 106 bytes.
        answer.write(stored, 0, 6 + ByteBuffer.wrap(stored, 2, 4).getInt());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "camelot-sync".toCharArray();
        try (InputStream in = new FileInputStream("stubs/camelot/syncserver/server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // A TLS listener on loopback using the key store's key, backlog 1.
        ServerSocket listening = tls.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // try-with-resources closes the client socket and the listener after the one answer,
            // so the app sees the connection end before the end record.
            try (ServerSocket closing = listening; Socket client = closing.accept()) {
                DataInputStream request = new DataInputStream(client.getInputStream());
                // Reads the request as 4 bytes, then a length int, then that many bytes, before
                // sending the answer.
                request.readFully(new byte[4]);
                request.readFully(new byte[request.readInt()]);
                client.getOutputStream().write(answer.toByteArray());
                client.getOutputStream().flush();
            } catch (IOException ignored) {
            }
        }).start();
        return listening.getLocalPort();
    }

    private void closeTutorial() {
        TutorialViewModel tutorial = top();
        // Selecting the last tutorial page before calling close on it reproduces how the tutorial
        // is left.
        TutorialItemViewModel last = (TutorialItemViewModel) tutorial.childViewModels.get(tutorial.childViewModels.size() - 1);
        tutorial.selectedViewModel.set(last);
        settle();
        last.close();
        settle();
    }
}
