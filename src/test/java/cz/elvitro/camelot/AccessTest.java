/*
 * Robolectric tests of passcodes, PIN entry, locking, auto logout, the emergency PUK and the
 * access log, driven through the same page models and dialogs a user would touch. Small helpers
 * chain into scenarios: firstPasscode makes the PUK, pukWithNormalAndEmergency adds two more
 * passcodes, and normalWithDiary logs in as Normal and gives it a private folder. Each helper acts
 * on top() and then calls settle() before the next step reads a page. Most tests end with
 * restart(this) and check that passcodes, locks, logs and private data read back from storage.
 */
package cz.elvitro.camelot;

import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt.AuthenticationCallback;
import android.hardware.biometrics.BiometricPrompt.AuthenticationResult;
import android.hardware.biometrics.BiometricPrompt.CryptoObject;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import camelot.keystore.AndroidKeyStore;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeContext;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.PersistentFolderModel;
import cz.elvitro.camelot.models.settings.SettingsBoolItemModel;
import cz.elvitro.camelot.userdata.AccessLogEntry.AccessLogStatusEnum;
import cz.elvitro.camelot.userdata.AppDatabase;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.AccessLogViewModel;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.login.PINEntryViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.PasscodeDetailViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.PasscodeListViewModel;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;
import cz.elvitro.camelot.views.BottomToolbarItem.BottomToolbarItemType;
import mvvm.MenuAction;

import static cz.elvitro.camelot.SettingsTest.find;
import static cz.elvitro.camelot.SettingsTest.openSettings;
import static cz.elvitro.camelot.SettingsTest.restart;
import static cz.elvitro.camelot.SettingsTest.tap;
import static cz.elvitro.camelot.SettingsTest.tapToolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Passcodes, unlocking, locking and the access log, from the Camelot button and Settings. */
public class AccessTest extends CamelotTestCase {

    /**
     * The logged-in passcode, or null while the app is locked.
     */
    private static PasscodeContext current() {
        return LoginManager.getInstance().passcodeContext.get();
    }

    /** Taps the Camelot button of the page on top. */
    private void camelot() {
        ((CamelotViewModelBase) top()).camelotButtonSingleTap();
        // The button's single tap locks a logged-in app and opens PIN entry on a locked one, as
        // the tests below rely on.
        settle();
    }

    /** The PIN page (opened by the Camelot button while locked): types the code and confirms. */
    private PINEntryViewModel pin(String code) {
        // Opens the PIN page only when it is not already on top, so repeated wrong PINs reuse one
        // page.
        if (!(top() instanceof PINEntryViewModel)) camelot();
        PINEntryViewModel page = top();
        page.passcode.set(code);
        page.confirmAction();
        settle();
        return page;
    }

    /** First start, then the Camelot button and the first passcode form: the PUK, logged in. */
    private void firstPasscode(String name, String phrase, String repeat) {
        startPastTutorial();
        camelot();
        FirstPasscodeViewModel first = top();
        first.passcodeNameValue.set(name);
        first.firstPasscodeValue.set(phrase);
        first.repeatPasscodeValue.set(repeat);
        // Done on the last field submits the form the way the keyboard would.
        first.onLastEditTextDone();
        settle();
        // Confirms the dialog that follows the submit.
        pressDialogButton(POSITIVE);
    }

    /** Settings, Security settings, Passcode: the list a PUK sees (back at the root first). */
    private PasscodeListViewModel passcodes() throws Exception {
        // Always starts from the root list, so the path into Settings is the same wherever the
        // test stands.
        root();
        tap(openSettings(this), string(R.string.settings_section_security_security));
        tap(top(), string(R.string.settings_security_passcodes_passcode));
        return top();
    }

    /** Flips the switch row with this title, as the switch does. */
    private static void flip(SettingsViewModelBase page, int title) {
        // Rows are matched by their localized title; get() throws when no row has that title,
        // failing the test.
        SettingsBoolItemModel row = (SettingsBoolItemModel) page.dataSource.stream().filter(r -> string(title).equals(r.title.get())).findFirst().get();
        row.value.set(!row.value.get());
        settle();
    }

    /** The list's menu "New passcode", then the form: name, phrase, switches, Create. */
    private void addPasscode(String name, String phrase, int... switches) {
        PasscodeListViewModel list = top();
        // The first menu action of the list is "New passcode".
        MenuAction create = list.menuMenuActions.get(0);
        create.handler.get().invoke(create);
        settle();
        PasscodeDetailViewModel form = top();
        form.passcodeName.set(name);
        form.passcodePhrase.set(phrase);
        // Each listed switch is flipped exactly once from the form's initial state.
        for (int title : switches) flip(form, title);
        tap(form, string(R.string.passcode_detail_create_button));
    }

    /** Opens the passcode with this name from the PUK's list. */
    private PasscodeDetailViewModel open(String name) {
        PasscodeListViewModel list = top();
        // The passcode is found by name in the list's data and clicked through the list's own
        // handler.
        list.onPasscodeClicked(list.dataSource.stream().filter(p -> name.equals(p.getName())).findFirst().get());
        settle();
        return top();
    }

    /** Types into the input dialog and confirms it. */
    private static void input(String text) {
        ((EditText) find(dialog().getWindow().getDecorView(), EditText.class)).setText(text);
        pressDialogButton(POSITIVE);
    }

    /** Back until the root list shows. */
    private FileListViewModel root() {
        // Presses back and settles once per step until the root file list is on top.
        while (!(top() instanceof FileListViewModel)) {
            activity.onBackPressed();
            settle();
        }
        return top();
    }

    private List<String> rootTitles() {
        // System items are left out, so only the user's own items are compared.
        return root().folderModel.get().childModels.stream().filter(m -> !m.isSystemItem()).map(m -> m.title.get()).collect(Collectors.toList());
    }

    /** As the PUK: the passcodes Normal (2222, deleted by the emergency PUK) and Emergency (9999, the ePUK). */
    private void pukWithNormalAndEmergency() throws Exception {
        // Master with phrase 1111 is the PUK; the other two are added from its passcode list.
        firstPasscode("Master", "1111", "1111");
        passcodes();
        addPasscode("Normal", "2222", R.string.passcode_detail_setup_deleteafterepuk);
        addPasscode("Emergency", "9999", R.string.passcode_detail_setup_epuk);
    }

    /** Logged in as the passcode: the add sheet's "Private folder" with this name. */
    private void privateFolder(String name) throws Exception {
        root();
        tapToolbar(this, BottomToolbarItemType.AddItem);
        tapText(string(R.string.item_actions_privatefolder));
        input(name);
        // Creation finishes asynchronously, so the test waits until the name shows among the root
        // titles.
        waitFor(() -> rootTitles().contains(name));
    }

    /** Clicks the view showing this text (or its clickable parent). */
    private void tapText(String text) {
        View view = textView(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /**
     * Depth-first search in child order that returns the first matching TextView, or null when
     * none matches.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> names(PasscodeListViewModel list) {
        return list.dataSource.stream().map(PasscodeContext::getName).collect(Collectors.toList());
    }

    private static List<AccessLogStatusEnum> log() {
        // Access log statuses in the order the log returns them.
        return UserDataManager.getInstance().getAccessLog().stream().map(e -> e.status).collect(Collectors.toList());
    }

    @Test
    public void firstPasscodeBecomesThePukAndReadsBackAfterARestart() throws Exception {
        // The repeat differs from the phrase, so the first submit must save nothing, as the next
        // assertions show; the repeat is then corrected and confirmed.
        firstPasscode("Master", "1234", "12345");
        FirstPasscodeViewModel first = top();
        assertFalse(PasscodeManager.getInstance().hasPasscodes());
        first.repeatPasscodeValue.set("1234");
        first.confirmAction();
        settle();
        pressDialogButton(POSITIVE);
        assertTrue(current().isPuk());
        assertEquals("Master", current().getName());
        assertTrue(top() instanceof PasscodeDetailViewModel);
        screenshot("access-first-passcode");
        // The security data must exist on disk under camelot-data once the PUK is saved.
        assertTrue(new File(activity.getDataDir(), "camelot-data/security").exists());

        restart(this);
        // After a restart nobody is logged in until the PIN is entered again.
        assertNull(current());
        pin("1234");
        assertTrue(current().isPuk());
        assertEquals("Master", current().getName());
    }

    private static String title() {
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private BaseFileItemModel rootItem(String title) {
        return root().folderModel.get().childModels.stream().filter(m -> title.equals(m.title.get())).findFirst().orElse(null);
    }

    /** A public note made at the root as the add sheet's "File" makes it. */
    private BaseFileItemModel note(String title) {
        root().folderModel.get().getManager().createFile(title, item -> root().folderModel.get().getManager().addItem(
                (PersistentFolderModel) root().folderModel.get(), item, true, ok -> { }));
        waitFor(() -> rootItem(title) != null);
        return rootItem(title);
    }

    /** PUK, Normal and Emergency; then as Normal ("Continue with this passcode") its private folder Diary. */
    private File normalWithDiary() throws Exception {
        pukWithNormalAndEmergency();
        tap(open("Normal"), string(R.string.passcode_detail_login_button));
        privateFolder("Diary");
        File node = new File(activity.getDataDir(), "camelot-data/" + rootItem("Diary").getNode().getNodeId());
        assertTrue(node.exists());
        return node;
    }

    @Test
    public void wrongPinsAreRefusedLoggedAndLockTheEntryLongerEachTime() throws Exception {
        firstPasscode("Master", "1234", "1234");
        camelot();
        // The first wrong PIN only clears the field and leaves entry open; the second one locks
        // it.
        PINEntryViewModel page = pin("1111");
        assertNull(current());
        assertNull(page.passcode.get());
        assertTrue(page.isUnlocked.get());
        pin("2222");
        assertTrue(top() instanceof PINEntryViewModel);
        assertFalse(page.isUnlocked.get());
        assertTrue(page.message.get().startsWith(string(R.string.passcode_enter_locked)));
        // The lock after two failures must end between 2 and 5 seconds from now.
        long wait = UserDataManager.getInstance().getNextAttemptAvailability().getTime() - System.currentTimeMillis();
        assertTrue(String.valueOf(wait), wait > 2000 && wait <= 5000);
        screenshot("access-pin-locked");
        assertEquals(List.of(AccessLogStatusEnum.FailPasscode, AccessLogStatusEnum.FailPasscode), log());

        restart(this);
        // The lock is stored, so it is still there after the restart.
        assertNotNull(PasscodeManager.getInstance().passcodeLock.get());
        camelot();
        PINEntryViewModel again = top();
        // The test waits out the lock; a correct PIN then logs in and resets the wrong attempt
        // counter to 0.
        waitFor(again.isUnlocked::get);
        pin("1234");
        assertTrue(current().isPuk());
        assertTrue(top() instanceof FileListViewModel);
        assertEquals(0, AppDatabase.getInstance().dao().getUserData().passcodeWrongAttempt);
    }

    @Test
    public void biometricUnlockThroughTheKeystoreCipher() throws Exception {
        // The keystore is installed before the passcode exists, so the key behind biometric login
        // can be created.
        AndroidKeyStore.install();
        firstPasscode("Master", "1234", "1234");
        // After firstPasscode the passcode's detail page is on top, so the biometric switch is
        // flipped there.
        flip(top(), R.string.passcode_detail_biometric_general);
        restart(this);
        camelot();
        PINEntryViewModel page = top();
        assertTrue(page.hasBiometryLogin());
        screenshot("access-pin-biometric");
        page.biometricsAction();
        settle();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // the sensor: Robolectric's prompt session succeeds with the cipher the app bound to the prompt
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        // Takes the cipher the app bound to the prompt from the androidx biometric fragment's view
        // model, read through reflection.
        Cipher cipher = ((BiometricPrompt.CryptoObject) ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(prompt, "mViewModel"), "getCryptoObject")).getCipher();
        // The callback of the current Robolectric prompt session is called directly, standing in
        // for a successful scan.
        AuthenticationCallback callback = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession"), "callback");
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(AuthenticationResult.class,
                ClassParameter.from(CryptoObject.class, new CryptoObject(cipher)), ClassParameter.from(int.class, 2)));
        settle();
        assertTrue(current().isPuk());
        assertTrue(top() instanceof FileListViewModel);
    }

    @Test
    public void lockByTheButtonAndAutoLogoutWithClipboardWipeOnLeaving() throws Exception {
        firstPasscode("Master", "1234", "1234");
        camelot();
        // The button locks a logged-in app; the root list stays on top behind the lock.
        assertNull(current());
        assertTrue(top() instanceof FileListViewModel);
        pin("1234");
        SystemUtils.copyToClipboard("secret");
        // A pause and resume with the default timeout logs out, and the clipboard is emptied along
        // with it.
        controller.pause();
        Thread.sleep(5);
        controller.resume();
        settle();
        assertNull(current());
        assertEquals("", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // with a 15 s timeout a short leave keeps the session
        pin("1234");
        tap(openSettings(this), string(R.string.settings_section_security_security));
        tap(top(), string(R.string.settings_section_timeout_autologout));
        // With a 15 s timeout an immediate pause and resume keeps the session.
        chooseInDialog("15 s");
        controller.pause();
        controller.resume();
        settle();
        assertNotNull(current());
    }

    @Test
    public void emergencyPukWipesMarkedDataAndPasscodesAndBecomesThePuk() throws Exception {
        File diary = normalWithDiary();
        camelot();
        // Locks and logs back in as the PUK with 1111, which creates two public notes, one of them
        // marked for the emergency PUK.
        pin("1111");
        note("Kept");
        note("Marked").ePukProtected.set(true);
        camelot();
        // Entering the emergency phrase 9999 must log in as the PUK named Master and delete
        // Normal's Diary from disk.
        pin("9999");
        assertTrue(current().isPuk());
        assertEquals("Master", current().getName());
        waitFor(() -> !diary.exists());
        restart(this);
        // After the restart Normal and the old PUK phrase 1111 are gone, and 9999 now opens the
        // PUK.
        assertNull(PasscodeManager.getInstance().checkPasscode("2222"));
        assertNull(PasscodeManager.getInstance().checkPasscode("1111"));
        pin("9999");
        assertTrue(current().isPuk());
        waitFor(() -> rootTitles().contains("Kept"));
        // Only the unmarked note remains, and Master is the only passcode left.
        assertEquals(List.of("Kept"), rootTitles());
        assertEquals(List.of("Master"), names(passcodes()));
    }

    @Test
    public void accessLogListsTheFailedAttemptsAndIsOfferedAfterThePukLogin() throws Exception {
        firstPasscode("Master", "1234", "1234");
        camelot();
        pin("1111");
        // One failed attempt before the PUK login makes a warning dialog appear; accepting it
        // opens the access log with that single entry.
        pin("1234");
        assertEquals(string(R.string.accesslog_warning_title), title());
        pressDialogButton(POSITIVE);
        assertEquals(1, ((AccessLogViewModel) top()).dataSource.size());

        restart(this);
        pin("1234");
        // After the restart the warning is not shown again.
        assertNull(dialog());
        tap(openSettings(this), string(R.string.settings_section_security_security));
        tap(top(), string(R.string.settings_section_accesslog_log));
        AccessLogViewModel page = top();
        screenshot("access-log");
        // The log page shows only the failure, while the stored log holds three entries in all.
        assertEquals(List.of(AccessLogStatusEnum.FailPasscode), page.dataSource.stream().map(e -> e.status).collect(Collectors.toList()));
        assertTrue(screenTexts().contains(AccessLogStatusEnum.FailPasscode.getCaption()));
        assertEquals(3, log().size());
    }

    @Test
    public void addNormalEmergencyAndFoolPinPasscodes() throws Exception {
        pukWithNormalAndEmergency();
        addPasscode("Fool", "0000", R.string.passcode_detail_setup_foolpin);
        // Twin reuses Normal's phrase 2222, so a conflict dialog appears and Twin is not added.
        addPasscode("Twin", "2222");
        assertEquals(string(R.string.passcode_detail_new_conflict_message_title), title());
        pressDialogButton(POSITIVE);
        PasscodeListViewModel list = passcodes();
        screenshot("access-passcodes");
        // The list keeps the order in which the passcodes were created.
        assertEquals(List.of("Master", "Normal", "Emergency", "Fool"), names(list));

        restart(this);
        PasscodeManager passcodes = PasscodeManager.getInstance();
        assertTrue(passcodes.checkPasscodeWithoutEpukCheck("9999").isEPuk());
        assertTrue(passcodes.checkPasscode("0000").getFoolPin());
        PasscodeContext normal = passcodes.checkPasscode("2222");
        assertFalse(normal.isPuk() || normal.isEPuk() || normal.getFoolPin());
        // Normal was created with the delete-after-ePUK switch, so it is protected by the
        // emergency PUK.
        assertTrue(normal.getEpukProtected());
    }

    @Test
    public void editNamePhraseAndSwitchesOfAPasscode() throws Exception {
        pukWithNormalAndEmergency();
        PasscodeDetailViewModel normal = open("Normal");
        tap(normal, string(R.string.passcode_detail_changepassword));
        // 1111 is the PUK's phrase, so the change is refused with the conflict dialog; 3333 is
        // then accepted.
        input("1111");
        assertEquals(string(R.string.passcode_detail_new_conflict_message_title), title());
        pressDialogButton(POSITIVE);
        tap(normal, string(R.string.passcode_detail_changepassword));
        input("3333");
        pressDialogButton(POSITIVE);
        assertEquals("the new phrase is not shown", string(R.string.passcode_detail_password_stars), normal.passcodePhrase.get());
        tap(normal, string(R.string.passcode_detail_changename));
        input("Daily");
        pressDialogButton(POSITIVE);
        flip(normal, R.string.passcode_detail_setup_deleteafterepuk);
        // Turning off delete-after-ePUK and turning on ePUK makes this passcode the emergency one.
        flip(normal, R.string.passcode_detail_setup_epuk);
        screenshot("access-passcode-edit");

        restart(this);
        PasscodeManager passcodes = PasscodeManager.getInstance();
        assertNull(passcodes.checkPasscodeWithoutEpukCheck("2222"));
        PasscodeContext daily = passcodes.checkPasscodeWithoutEpukCheck("3333");
        assertEquals("Daily", daily.getName());
        assertTrue(daily.isEPuk());
        assertFalse(daily.getEpukProtected());
        // Only one emergency PUK stays: Emergency with 9999 loses the flag once Daily takes it.
        assertFalse(passcodes.checkPasscodeWithoutEpukCheck("9999").isEPuk());
        assertTrue(log().contains(AccessLogStatusEnum.PasscodeChanged));
    }

    @Test
    public void continueAsAnotherPasscodeAndItsPrivateDataReadsBack() throws Exception {
        normalWithDiary();
        assertEquals("Normal", current().getName());
        tap(openSettings(this), string(R.string.settings_section_security_security));
        // Logged in as Normal, the Passcode row opens Normal's own detail page instead of the list
        // of all passcodes.
        tap(top(), string(R.string.settings_security_passcodes_passcode));
        assertEquals("Normal", ((PasscodeDetailViewModel) top()).passcodeName.get());

        restart(this);
        // After the restart the app is locked and Diary is hidden; Normal's PIN brings it back,
        // and locking again hides it.
        assertFalse(rootTitles().contains("Diary"));
        pin("2222");
        waitFor(() -> rootTitles().contains("Diary"));
        camelot();
        assertFalse(rootTitles().contains("Diary"));
    }

    @Test
    public void deletePasscodeWithItsPrivateData() throws Exception {
        File diary = normalWithDiary();
        camelot();
        pin("1111");
        passcodes();
        // Deleting Normal as the PUK must remove its private folder from disk as well as from the
        // list.
        tap(open("Normal"), string(R.string.passcode_detail_delete_button));
        pressDialogButton(POSITIVE);
        waitFor(() -> !diary.exists());
        assertEquals(List.of("Master", "Emergency"), names(top()));
        restart(this);
        assertNull(PasscodeManager.getInstance().checkPasscode("2222"));
        pin("1111");
        assertFalse(rootTitles().contains("Diary"));
    }
}
