/*
 * Drives the Settings screens of MainActivity under Robolectric and checks that each choice is
 * persisted and takes effect: theme, security options, storage plans with billing restore, wipe,
 * tutorial and release notes, and the About links. The static helpers take a CamelotTestCase, find
 * its top view model, call the same handler a tap would, and call settle() so posted main-thread
 * work has run before the next assertion. restart() destroys the activity and clears the managers'
 * singletons, so anything checked after it must have come from stored data.
 */
package cz.elvitro.camelot;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cz.elvitro.camelot.interfaces.IOnBottomToolbarItemClick;
import cz.elvitro.camelot.managers.LoginManager;
import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.PurchaseItemModel;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsPickerItemModel;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.userdata.AppDatabase;
import cz.elvitro.camelot.utils.SystemUtils;
import cz.elvitro.camelot.viewmodels.base.CamelotViewModelBase;
import cz.elvitro.camelot.viewmodels.files.FileListViewModel;
import cz.elvitro.camelot.viewmodels.passcodes.FirstPasscodeViewModel;
import cz.elvitro.camelot.viewmodels.purchases.StoragePlansPurchasesViewModel;
import cz.elvitro.camelot.viewmodels.settings.BasicSettingsViewModel;
import cz.elvitro.camelot.viewmodels.settings.SecuritySettingsViewModel;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialItemViewModel;
import cz.elvitro.camelot.viewmodels.tutorial.TutorialViewModel;
import cz.elvitro.camelot.views.BottomToolbarItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, purchases and app information, from the root list's Settings. */
public class SettingsTest extends CamelotTestCase {

    /** Sets up the first passcode on the app's screens (Camelot button): the PUK, logged in. */
    static void firstPasscode(CamelotTestCase t, String code) {
        ((CamelotViewModelBase) t.top()).camelotButtonSingleTap();
        // Settle first so the passcode screen is pushed; the typed assignment from top() below
        // throws ClassCastException if another screen is on top.
        settle();
        FirstPasscodeViewModel first = t.top();
        // Both fields get the same code so the repeat check in confirmAction passes.
        first.firstPasscodeValue.set(code);
        first.repeatPasscodeValue.set(code);
        first.confirmAction();
        settle();
        // The positive button accepts the dialog shown after the passcode is saved.
        pressDialogButton(POSITIVE);
        // The pop is immediate, so after settle() top() is the screen that was showing before the
        // passcode flow.
        t.activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
    }

    /** Taps a bottom toolbar item of the top screen, as its cell does. */
    static void tapToolbar(CamelotTestCase t, BottomToolbarItem.BottomToolbarItemType type) throws Exception {
        CamelotViewModelBase vm = t.top();
        // The listener field is private in CamelotViewModelBase, so it is read by reflection;
        // renaming that field makes getDeclaredField throw NoSuchFieldException.
        Field click = CamelotViewModelBase.class.getDeclaredField("bottomToolbarItemClick");
        click.setAccessible(true);
        // get() throws NoSuchElementException when the top screen has no toolbar item of this
        // type.
        BottomToolbarItem item = vm.bottomToolbarItems.stream().filter(i -> i.getItemType() == type).findFirst().get();
        ((IOnBottomToolbarItemClick) click.get(vm)).onBottomToolbarItemClick(item);
        settle();
    }

    static BasicSettingsViewModel openSettings(CamelotTestCase t) throws Exception {
        tapToolbar(t, BottomToolbarItem.BottomToolbarItemType.Settings);
        // The Settings item must leave a BasicSettingsViewModel on top, or the inferred cast
        // fails.
        return t.top();
    }

    /** Taps the settings row or button with this caption. */
    static void tap(SettingsViewModelBase vm, String caption) {
        // A row matches on its title, and a button row also on its button text; the first match in
        // dataSource order wins, so with duplicate captions the earliest row is tapped.
        SettingsItemModelBase row = vm.dataSource.stream().filter(r -> caption.equals(r.title.get())
                || r instanceof SettingsButtonItemModel && caption.equals(((SettingsButtonItemModel) r).buttonText.get()))
                .findFirst().orElseThrow(() -> new AssertionError("no row " + caption));
        // Each row model type has its own click method; a matched row of any other type is found
        // but nothing is invoked.
        if (row instanceof SettingsButtonItemModel) ((SettingsButtonItemModel) row).onButtonClick();
        if (row instanceof SettingsTextItemModel) ((SettingsTextItemModel) row).onRowClick();
        if (row instanceof SettingsPickerItemModel) ((SettingsPickerItemModel) row).onRowClick();
        settle();
    }

    /**
     * Depth-first, pre-order search that checks the view itself first and returns the first
     * instance of the type, or null when there is none; leaves fail the ViewGroup check, so the
     * loop never runs for them.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A new process on the same data: the managers are dropped and MainActivity starts again. */
    static void restart(CamelotTestCase t) throws Exception {
        // The lifecycle is stepped in order pause, stop, destroy, and the singletons are cleared
        // before start(), so the new activity finds no managers in memory.
        t.controller.pause().stop().destroy();
        t.clearSingletons();
        t.start();
    }

    private static String message() {
        // Expects a dialog to be showing; with none, dialog() gives null and this throws
        // NullPointerException.
        return ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent nextChooserIntent() {
        // Share-type actions start a chooser, so the real intent is the one wrapped in
        // EXTRA_INTENT; getNextStartedActivity consumes the started intent, so each call takes the
        // next one.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void themeChangeRestartsInTheNewTheme() throws Exception {
        startPastTutorial();
        BasicSettingsViewModel settings = openSettings(this);
        screenshot("settings");
        tap(settings, string(R.string.settings_section_theme_scheme));
        chooseInDialog(string(R.string.theme_dark_name));
        assertEquals(string(R.string.settings_theme_restart_message), message());
        pressDialogButton(POSITIVE);
        // Accepting the restart message finishes the activity, and the chosen dark theme has
        // already been written as theme id "2" in the user data.
        assertTrue(activity.isFinishing());
        assertEquals("2", AppDatabase.getInstance().dao().getUserData().themeId);

        ActivityController<MainActivity> old = controller;
        // The new activity is built from the intent the old one started, as the system would
        // relaunch it; the old controller is destroyed only after the new one is set up.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        old.pause().stop().destroy();
        activity = controller.get();
        settle();
        // Resolving windowBackground through the new activity's theme shows which theme is
        // applied; for a color, TypedValue.data holds the color value compared against the dark
        // background.
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        assertEquals(activity.getColor(R.color.darkThemeBackgroundColor), background.data);
        screenshot("settings-dark-theme");
    }

    /** Leaves the app and comes back; returns what the clipboard then holds. */
    private String leaveAndReturn(String clip) throws Exception {
        // The clip is copied, then the app is paused and resumed, so whatever the app does on
        // leaving has run before the clipboard is read; there is a short real delay between pause
        // and resume.
        SystemUtils.copyToClipboard(clip);
        controller.pause();
        Thread.sleep(20);
        controller.resume();
        settle();
        // Returns the text of the primary clip's first item; an emptied clipboard gives "".
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void securityPreferencesAreStoredAndApplied() throws Exception {
        startPastTutorial();
        // With default settings, leaving the app empties the clipboard.
        assertEquals("", leaveAndReturn("secret"));
        firstPasscode(this, "1234");
        tap(openSettings(this), string(R.string.settings_section_security_security));
        SecuritySettingsViewModel security = top();
        // The first CompoundButton in the window is clicked; the checks after the restart expect
        // it to have turned eraseClipboard off.
        find(activity.getWindow().getDecorView(), CompoundButton.class).performClick();
        tap(security, string(R.string.settings_section_timeout_autologout));
        chooseInDialog(string(R.string.settings_section_timeout_autologout_never));
        screenshot("settings-security");

        // leaving the app now neither wipes the clipboard nor logs out
        assertEquals("secret", leaveAndReturn("secret"));
        // A non-null passcode context means the user is still logged in after returning.
        assertNotNull(LoginManager.getInstance().passcodeContext.get());

        // The restart proves both choices were stored, not only held in memory: the timeout choice
        // Never is read back as -1.
        restart(this);
        assertFalse(UserDataManager.getInstance().eraseClipboard.get());
        assertEquals(-1d, UserDataManager.getInstance().logoutTimeout.get().getData(), 0);
    }

    @Test
    public void storagePlansListedWithPricesAndAnUnpaidFlowBuysNothing() throws Exception {
        startPastTutorial();
        BasicSettingsViewModel settings = openSettings(this);
        assertEquals(activity.getString(R.string.subscription_plan_none, 100), settings.currentPlanName.get());
        tap(settings, string(R.string.settings_section_plan_current_title));
        StoragePlansPurchasesViewModel plans = top();
        screenshot("settings-plans");
        assertEquals(3, plans.dataSource.size());
        for (PurchaseItemModel plan : plans.dataSource) {
            // Every plan's title and formatted price must be visible on screen together.
            assertTrue(screenTexts().containsAll(Arrays.asList(plan.getTitle(), plan.priceFormatted.get())));
        }
        // Selecting the second plan starts a purchase that is never paid, so the stored plan stays
        // 0 and the item is not marked purchased.
        plans.itemSelected(plans.dataSource.get(1));
        settle();
        assertEquals(0, (short) UserDataManager.getInstance().storagePlan.get());
        assertFalse(plans.dataSource.get(1).isPurchased.get());

        // a subscription the store reports is restored at the next start and sets the plan
        BillingClient.addPurchaseForTesting(BillingClient.SkuType.SUBS, "cz.elvitro.subscriptions.tier.2");
        // The injected purchase is cleared in finally, so it cannot leak into other tests even
        // when the restart throws.
        try {
            restart(this);
            settings = openSettings(this);
        } finally {
            BillingClient.clearPurchasesForTesting();
        }
        assertEquals(activity.getString(R.string.subscriptions_plan_title, 5), settings.currentPlanName.get());
        tap(settings, string(R.string.settings_section_plan_current_title));
        // A purchased plan shows the general_purchased text in place of its price.
        assertEquals(string(R.string.general_purchased), ((StoragePlansPurchasesViewModel) top()).dataSource.get(1).priceFormatted.get());
    }

    @Test
    public void wipeErasesPasscodesAndReturnsToTheRoot() throws Exception {
        startPastTutorial();
        firstPasscode(this, "1234");
        // Setting up a passcode creates camelot-data/security in the data dir; the wipe must
        // delete it.
        File security = new File(activity.getDataDir(), "camelot-data/security");
        assertTrue(security.exists());
        tap(openSettings(this), string(R.string.settings_section_about_wipe));
        pressDialogButton(POSITIVE);
        // Advances the main looper by three seconds so delayed work posted by the wipe runs before
        // the checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertTrue(top() instanceof FileListViewModel);
        assertNull(LoginManager.getInstance().passcodeContext.get());
        assertFalse(security.exists());
        // After a restart the passcode manager still reports no passcodes, so nothing was reloaded
        // from disk.
        restart(this);
        assertFalse(PasscodeManager.getInstance().hasPasscodes());
    }

    @Test
    public void tutorialOnFirstStartAndFromSettingsAndReleaseNotes() throws Exception {
        start();
        // With no stored data the first start shows the tutorial; after a restart the file list
        // comes up with no dialog, so the tutorial appears only once.
        assertTrue(top() instanceof TutorialViewModel);
        restart(this);
        assertTrue(top() instanceof FileListViewModel);
        assertNull(dialog());

        tap(openSettings(this), string(R.string.settings_section_about_show_tutorial));
        TutorialViewModel tutorial = top();
        screenshot("settings-tutorial");
        // The tutorial has seven pages; closing the last one returns to the settings screen.
        assertEquals(7, tutorial.childViewModels.size());
        ((TutorialItemViewModel) tutorial.childViewModels.get(6)).close();
        settle();
        BasicSettingsViewModel settings = top();
        tap(settings, string(R.string.settings_section_about_show_releasenotes));
        // The release notes dialog shows the version caption, a space and the app version.
        String notes = string(R.string.settings_section_about_version) + " " + SystemUtils.getAppVersion();
        assertEquals(notes, message());
        pressDialogButton(POSITIVE);

        // after an update the release notes come once at start
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // The shadow package info is edited so the next start sees version 2.0 and an update time
        // one millisecond after the install time.
        info.versionName = "2.0";
        info.lastUpdateTime = info.firstInstallTime + 1;
        restart(this);
        assertEquals(string(R.string.settings_section_about_version) + " 2.0", message());
        pressDialogButton(POSITIVE);
        // A second restart shows no dialog, so the notes for a version appear only once.
        restart(this);
        assertNull(dialog());
    }

    @Test
    public void contactRecommendDebugLogAndVersion() throws Exception {
        startPastTutorial();
        BasicSettingsViewModel settings = openSettings(this);
        // The About version row must show the versionName the package manager reports.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertTrue(settings.dataSource.stream().anyMatch(r -> r instanceof SettingsTextItemModel
                && r.title.get().equals(string(R.string.settings_section_about_version)) && version.equals(((SettingsTextItemModel) r).text.get())));

        tap(settings, string(R.string.settings_section_about_contactus));
        // The contact row starts an ACTION_VIEW intent whose data is the contact URL resource.
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(Uri.parse(string(R.string.general_url_contact)), contact.getData());

        tap(settings, string(R.string.settings_section_about_recommend));
        // The recommend text starts with the recommend message and ends with a store details link
        // for this package.
        String recommend = nextChooserIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(recommend, recommend.startsWith(string(R.string.settings_section_about_recommend_message)));
        assertTrue(recommend, recommend.endsWith("details?id=" + activity.getPackageName()));

        tap(settings, string(R.string.settings_section_about_sendlog));
        // The log is sent by email to the support address, with a fixed subject and a body that
        // begins with app name and version.
        Intent log = nextChooserIntent();
        assertEquals(string(R.string.general_url_support), log.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("CAMELOT log", log.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(log.getStringExtra(Intent.EXTRA_TEXT).startsWith(string(R.string.general_appname) + " " + version));
    }
}
