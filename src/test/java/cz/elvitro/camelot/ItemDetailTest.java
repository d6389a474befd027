/*
 * End-to-end Robolectric tests of an item's detail screen. Each test starts MainActivity through
 * the base class, creates an item from the bottom toolbar and the add sheet, then works its fields
 * through the bound cells, field menus, one-tap buttons and dialogs. It checks the view models,
 * started intents, clipboard, alarms and notifications, and often restarts to show that values
 * were stored. ItemDetailPages supplies these steps: it finds views by walking the view tree
 * breadth-first and matching data-binding tags against predicates. restart destroys the activity,
 * clears singletons and builds a fresh one, so reopen can only see what was persisted. picker uses
 * reflection to reach the multipicker callback, so tests can hand in contacts and files directly.
 */
package cz.elvitro.camelot;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kbeanie.multipicker.api.callbacks.ContactPickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenContact;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import cz.elvitro.camelot.databinding.CellActionsheetItemBinding;
import cz.elvitro.camelot.databinding.CellBottomToolbarItemBinding;
import cz.elvitro.camelot.databinding.CellFileListBinding;
import cz.elvitro.camelot.databinding.CellSettingsButtonBinding;
import cz.elvitro.camelot.databinding.CellSettingsEdittextBinding;
import cz.elvitro.camelot.databinding.CellSettingsImageBinding;
import cz.elvitro.camelot.databinding.CellSettingsLongtextBinding;
import cz.elvitro.camelot.databinding.LayoutNodeCaptionBinding;
import cz.elvitro.camelot.databinding.LayoutNodeItemActionsBinding;
import cz.elvitro.camelot.enums.StaticNodeTemplateType;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;
import cz.elvitro.camelot.models.nodeRowItems.NodeWiFiPasswordRowItemModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;
import cz.elvitro.camelot.utils.LocationItem;
import cz.elvitro.camelot.utils.mediaPicker.MediaPickerManager;
import cz.elvitro.camelot.utils.mediaPicker.MediaPickerTaskBase;
import cz.elvitro.camelot.viewmodels.WiFiPasswordEntryViewModel;
import cz.elvitro.camelot.viewmodels.files.ItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.files.PagerItemDetailViewModel;
import cz.elvitro.camelot.viewmodels.passwordGenerator.PasswordGeneratorViewModelBase;
import cz.elvitro.camelot.views.BottomToolbarItem.BottomToolbarItemType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An item's detail and its fields, from MainActivity's start. */
public class ItemDetailTest extends ItemDetailPages {

    @Test
    public void editFieldsInTheirCellsAndReadThemBackAfterRestart() throws Exception {
        // The returned detail belongs to the first pager, so once the app has been reopened the
        // tests call detail() again rather than reuse this reference.
        ItemDetailViewModel detail = openNewItem("Bank");
        NodeDataItemModel text = addField(NodeDataItemType.PlainText);
        // The FileName field holds the item's name, so editing its cell changes the detail's
        // title, and reopen later looks the item up under that name.
        editText(row(field(detail, NodeDataItemType.FileName))).setText("Bank account");
        editText(row(text)).setText("IBAN CZ65");
        settle();
        assertEquals("Bank account", detail.title.get());
        screenshot("item-edited");

        // A reopened item starts in view mode; a long press on a field's cell is what switches it
        // back to edit mode.
        reopen("Bank account");
        assertFalse(detail().isEditMode.get());
        row(field(detail(), NodeDataItemType.PlainText)).getRoot().performLongClick();
        assertTrue("a long press starts editing", detail().isEditMode.get());
        editText(row(field(detail(), NodeDataItemType.PlainText))).setText("IBAN CZ66");
        settle();
        reopen("Bank account");
        // The value read back after the second restart is the one typed after the long press, so
        // edits made that way are stored as well.
        assertEquals("IBAN CZ66", editText(row(field(detail(), NodeDataItemType.PlainText))).getText().toString());
    }

    @Test
    public void addFieldOfEachTypeFromTheSheetUntilThePlanIsFull() throws Exception {
        ItemDetailViewModel detail = openNewItem("All");
        // A new item starts with its FileName field at index 0, so the added types sit at indices
        // 1 to size; with three editable types, subList(1, 4) is compared.
        List<NodeDataItemType> types = NodeDataItemType.getUserEditableValues();
        for (NodeDataItemType type : types) addField(type);
        screenshot("item-all-fields");
        assertEquals(types, types(detail).subList(1, types.size() + 1));
        reopen("All");
        assertEquals(types, types(detail()).subList(1, types.size() + 1));

        // A store over the free plan's 100 MB (a sparse file): the next add offers the upgrade.
        try (RandomAccessFile big = new RandomAccessFile(new File(activity.getDataDir(), "camelot-data/big"), "rw")) {
            // 101L << 20 is 101 × 1,048,576 = 105,906,176 bytes, just over 100 MB. setLength only
            // extends the file, so no data is written, and the file sits in the camelot-data
            // folder with the item store.
            big.setLength(101L << 20);
        }
        // Edit mode is entered again and a value changed before the add toolbar entry is used, as
        // in the first part of the test.
        row(field(detail(), NodeDataItemType.PlainText)).getRoot().performLongClick();
        editText(row(field(detail(), NodeDataItemType.PlainText))).setText("x");
        settle();
        toolbar(BottomToolbarItemType.AddMetadataItem);
        // With the store over the limit, adding a field shows a dialog whose positive button
        // offers the upgrade, and the detail stays on top.
        assertEquals(string(R.string.general_upgrade), dialog().getButton(POSITIVE).getText().toString());
        assertTrue(top() instanceof PagerItemDetailViewModel);
    }

    @Test
    public void reorderFieldsFromTheFieldMenu() throws Exception {
        ItemDetailViewModel detail = openNewItem("Order");
        addField(NodeDataItemType.Number);
        addField(NodeDataItemType.URL);
        // Trace: the fields start as FileName, Number, URL; moving URL up gives FileName, URL,
        // Number; moving FileName down then gives URL, FileName, Number.
        fieldMenu(field(detail, NodeDataItemType.URL), R.string.file_detail_actions_moveup);
        fieldMenu(field(detail, NodeDataItemType.FileName), R.string.file_detail_actions_movedown);
        List<NodeDataItemType> order = Arrays.asList(NodeDataItemType.URL, NodeDataItemType.FileName, NodeDataItemType.Number);
        assertEquals(order, types(detail));
        // dataSource also holds rows without a model or with a non-component type. Only component
        // rows are kept, and their order must match componentsMetadata.
        assertEquals("the rows follow", order, detail.dataSource.stream().filter(r -> r.getModel() != null && r.getModel().getDataItem().getType().isComponent())
                .map(r -> r.getModel().getDataItem().getType()).collect(Collectors.toList()));
        reopen("Order");
        assertEquals(order, types(detail()));
    }

    @Test
    public void renameACaptionByTappingIt() throws Exception {
        openNewItem("Caption");
        NodeDataItemModel number = addField(NodeDataItemType.Number);
        // Tapping the caption of the number's row opens a dialog with a text field, and type fills
        // it.
        tap(binding(LayoutNodeCaptionBinding.class, b -> b.getRowItemModel().getModel() == number).getRoot());
        type("");
        pressDialogButton(POSITIVE);
        // Confirming an empty name leaves the caption at the type's default name.
        assertEquals("an empty name is ignored", string(R.string.file_detail_metadata_type_number), number.captionValue.get());
        tap(binding(LayoutNodeCaptionBinding.class, b -> b.getRowItemModel().getModel() == number).getRoot());
        type("Account no.");
        pressDialogButton(POSITIVE);
        // The new caption appears on screen straight away, before any restart.
        assertTrue(screenTexts().contains("Account no."));
        reopen("Caption");
        assertEquals("Account no.", field(detail(), NodeDataItemType.Number).captionValue.get());
    }

    @Test
    public void deleteAFieldFromTheFieldMenu() throws Exception {
        ItemDetailViewModel detail = openNewItem("Delete");
        NodeDataItemModel url = addField(NodeDataItemType.URL);
        addField(NodeDataItemType.PIN);
        // Deleting URL leaves FileName and PIN.
        fieldMenu(url, R.string.general_delete);
        List<NodeDataItemType> left = Arrays.asList(NodeDataItemType.FileName, NodeDataItemType.PIN);
        assertEquals(left, types(detail));
        assertFalse(screenTexts().contains(string(R.string.file_detail_metadata_type_url)));
        // The name field's menu has no delete entry. menuEntries leaves that menu open, so the
        // negative button closes it before the restart.
        assertFalse("the name stays", menuEntries(field(detail, NodeDataItemType.FileName)).contains(string(R.string.general_delete)));
        pressDialogButton(NEGATIVE);
        reopen("Delete");
        assertEquals(left, types(detail()));
    }

    @Test
    public void copyAFieldToTheClipboardAndShareIt() {
        openNewItem("Copy");
        NodeDataItemModel email = addField(NodeDataItemType.Email);
        editText(row(email)).setText("jan@example.com");
        settle();
        fieldMenu(email, R.string.general_copytoclipboard);
        // clipboard reads the text of the first item of the primary clip.
        assertEquals("jan@example.com", clipboard());
        fieldMenu(email, R.string.general_share);
        // Sharing starts a chooser; the ACTION_SEND intent is wrapped in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("jan@example.com", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void expiryDateFromThePickerAndItsReminders() throws Exception {
        openNewItem("Card");
        NodeDataItemModel expiry = addField(NodeDataItemType.Expiration);
        // Tapping the value of an expiration field opens a DatePickerDialog, the latest dialog
        // shown.
        tapValue(expiry);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so MARCH is 2; the picker's positive button stores the
        // date in the field.
        picker.updateDate(2031, Calendar.MARCH, 15);
        picker.getButton(POSITIVE).performClick();
        settle();
        Calendar day = Calendar.getInstance();
        day.setTime(expiry.getDataItem().getValue().getDate());
        // Year, month and day are compared on their own, so the time of day in the stored date
        // doesn't matter here.
        assertEquals(Arrays.asList(2031, Calendar.MARCH, 15), Arrays.asList(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        assertTrue(screenTexts().contains(DateUtils.formatDateTime(activity, day.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR)));

        // The expiration's one-tap button offers the reminder kinds in a choice dialog.
        complementary(expiry);
        chooseInDialog(string(R.string.item_actions_reminder_calendar));
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("Card", event.getStringExtra(CalendarContract.Events.TITLE));
        // The calendar event begins at exactly the stored date's millisecond value.
        assertEquals(day.getTimeInMillis(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        complementary(expiry);
        chooseInDialog(string(R.string.item_actions_reminder_notification));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The hour, minute and second are set to 10:00:00 on the stored day, while the
        // milliseconds are left as they were in the stored date, so the alarm must keep them too.
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        assertEquals("10:00 on that day", day.getTimeInMillis(), alarm.getTriggerAtMs());
        // Sending the alarm's PendingIntent delivers the reminder, and the notification it raises
        // is titled with the item's name.
        alarm.operation.send();
        settle();
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Card", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void phoneAndEmailFromAPickedContact() throws Exception {
        openNewItem("Contact");
        NodeDataItemModel phone = addField(NodeDataItemType.PhoneNumber);
        NodeDataItemModel email = addField(NodeDataItemType.Email);
        // READ_CONTACTS is granted on the shadow application before either pick entry is used.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ChosenContact jan = new ChosenContact();
        jan.addPhone("+420 111 222 333");
        jan.addPhone("+420 444 555 666");
        jan.addEmail("jan@example.com");

        // The email field's menu uses the same pick entry caption as the phone field.
        fieldMenu(phone, R.string.file_detail_actions_phonenumber_pick);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        ((ContactPickerCallback) picker()).onContactChosen(jan);
        settle();
        // The contact has two phone numbers, so a choice dialog lists them and the second is
        // taken. The single email address is filled in without a choice, as checked below.
        chooseInDialog("+420 444 555 666");
        fieldMenu(email, R.string.file_detail_actions_phonenumber_pick);
        ((ContactPickerCallback) picker()).onContactChosen(jan);
        settle();
        assertEquals("+420 444 555 666", editText(row(phone)).getText().toString());
        assertEquals("jan@example.com", editText(row(email)).getText().toString());
        reopen("Contact");
        // After a restart the email is read from the model's textValue, not from a cell.
        assertEquals("jan@example.com", field(detail(), NodeDataItemType.Email).textValue.get());
    }

    @Test
    public void oneTapActionsSendTheIntentsTheyBuild() throws Exception {
        // Picking a file from the Document template creates the item directly, without a name
        // dialog.
        startPastTutorial();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        toolbar(BottomToolbarItemType.AddItem);
        sheet(StaticNodeTemplateType.Document.getCaption());
        // A small PDF in the external cache dir stands as the picked file; storage permissions are
        // granted above so the import can read it.
        File pdf = new File(activity.getExternalCacheDir(), "manual.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 manual".getBytes());
        ((FilePickerCallback) picker()).onFilesChosen(chosen(new ChosenFile(), pdf));
        waitFor(() -> top() instanceof PagerItemDetailViewModel);
        // The source is deleted before the one-tap open, so the bytes found at that path
        // afterwards must have been written there by the open action.
        pdf.delete();
        complementary(field(detail(), NodeDataItemType.Document));
        // Opening the document goes through a chooser whose inner ACTION_VIEW carries the PDF MIME
        // type and a URI ending in the file name.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("manual.pdf", view.getData().getLastPathSegment());
        assertEquals("the decrypted copy", "%PDF-1.4 manual", new String(Files.readAllBytes(pdf.toPath())));

        NodeDataItemModel phone = addField(NodeDataItemType.PhoneNumber);
        NodeDataItemModel email = addField(NodeDataItemType.Email);
        NodeDataItemModel url = addField(NodeDataItemType.URL);
        editText(row(phone)).setText("+420123456789");
        editText(row(email)).setText("jan@example.com");
        editText(row(url)).setText("example.com/login");
        settle();
        complementary(phone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the number unchanged as its scheme-specific part.
        assertEquals("+420123456789", dial.getData().getSchemeSpecificPart());
        complementary(email);
        // Mail also goes through a chooser, with an ACTION_SENDTO whose data holds the address.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("jan@example.com", mail.getData().getSchemeSpecificPart());
        complementary(url);
        assertEquals("http://example.com/login", shadowOf(activity).getNextStartedActivity().getData().toString());

        NodeDataItemModel place = addField(NodeDataItemType.Location);
        // The location model is set directly instead of through its cell; the geo URI formats each
        // coordinate with six decimals, so 50.0865 becomes 50.086500.
        place.textValue.set("Karlova 1, Prague");
        place.locationValue.set(new LocationItem(50.0865, 14.4175));
        settle();
        complementary(place);
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().startsWith("geo:50.086500,14.417500?q="));
    }

    @Test
    public void passwordFromASentenceThenRandomIsSavedIntoTheItem() throws Exception {
        openNewItem("Mail");
        NodeDataItemModel password = addField(NodeDataItemType.Password);
        // The password's one-tap button opens the password generator page on top.
        complementary(password);
        assertTrue(top() instanceof PasswordGeneratorViewModelBase);
        // Worked example: the first letters of "My cat Tom was born in" give McTwbi, and the
        // trailing "2015!" is kept whole, giving McTwbi2015!.
        editText(binding(CellSettingsLongtextBinding.class, b -> true)).setText("My cat Tom was born in 2015!");
        settle();
        screenshot("item-passgen-text");
        // Save returns to the detail and writes the generated password into the field's cell.
        menu(string(R.string.general_save));
        assertTrue(top() instanceof PagerItemDetailViewModel);
        assertEquals("McTwbi2015!", editText(row(password)).getText().toString());
        fieldMenu(password, R.string.general_copytoclipboard);
        assertEquals("McTwbi2015!", clipboard());

        complementary(password);
        // Opening the generator again shows the saved sentence.
        assertEquals("the sentence is kept", "My cat Tom was born in 2015!", editText(binding(CellSettingsLongtextBinding.class, b -> true)).getText().toString());
        tab(1);
        tap(view(button(R.string.passgen_random_repeat_button), Button.class));
        String random = ((PasswordGeneratorViewModelBase) top()).password.get();
        // The pattern allows exactly eight letters or digits, with at least six lowercase, one
        // uppercase and one digit, so there are exactly six lowercase letters.
        assertTrue(random, random.matches("(?=(.*[a-z]){6})(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{8}"));
        screenshot("item-passgen-random");
        menu(string(R.string.general_save));
        reopen("Mail");
        NodeDataItemModel stored = field(detail(), NodeDataItemType.Password);
        // Right after reopen the password value may not be set yet, so the test waits for it
        // before reading.
        waitFor(() -> stored.passwordValue.get() != null);
        assertEquals(random, stored.passwordValue.get().getPassword());
        // A password made on the random tab is stored without a sentence.
        assertNull(stored.passwordValue.get().getSentense());
    }

    @Test
    public void generatorTestExportsTheNumbersAndTheNextStartRemovesThem() throws Exception {
        openNewItem("Test");
        complementary(addField(NodeDataItemType.Password));
        tab(1);
        // The generator test button asks how many numbers to make; 500 are requested.
        tap(view(button(R.string.passgen_random_generatortest_button), Button.class));
        type("500");
        pressDialogButton(POSITIVE);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream's last path segment names a file in the app's cache dir.
        File numbers = new File(activity.getCacheDir(), shared.getLastPathSegment());
        List<String> lines = Files.readAllLines(numbers.toPath());
        assertEquals(500, lines.size());
        // Each line parses as a BigInteger, and all 500 values are distinct.
        assertEquals(500, lines.stream().map(BigInteger::new).distinct().count());
        restart();
        // After a fresh start of the app the exported file no longer exists.
        assertFalse(numbers.exists());
    }

    @Test
    public void wifiCredentialsWithTheirJoinQrCode() throws Exception {
        openNewItem("Home");
        NodeDataItemModel wifi = addField(NodeDataItemType.WifiPassword);
        complementary(wifi);
        // top() returns the page on top cast to the type the assignment asks for.
        WiFiPasswordEntryViewModel entry = top();
        // The two edit cells are told apart by whether their settings item's text is the entry's
        // ssid or its password observable.
        editText(binding(CellSettingsEdittextBinding.class, b -> b.getSettingsItemModel().text == entry.ssid)).setText("Home;Net");
        editText(binding(CellSettingsEdittextBinding.class, b -> b.getSettingsItemModel().text == entry.password)).setText(" s3cret ");
        settle();
        screenshot("item-wifi-entry");
        // Worked example of the join string: the semicolon in the SSID is escaped as \; and the
        // password's spaces are trimmed, giving S:Home\;Net and P:s3cret.
        String join = "WIFI:T:WPA;S:Home\\;Net;P:s3cret;H:false;";
        assertEquals(join, qr(binding(CellSettingsImageBinding.class, b -> true).getSettingsItemModel().imageBitmap.get()));
        menu(string(R.string.general_save));
        assertTrue(top() instanceof PagerItemDetailViewModel);
        assertTrue(screenTexts().contains("Home;Net"));
        // The saved row shows a QR code that decodes to the same join string as on the entry page.
        assertEquals(join, qr(((NodeWiFiPasswordRowItemModel) rowItem(row(wifi))).qrCodeBitmap.get()));
        // an edit left without saving keeps the saved credential
        complementary(wifi);
        ((WiFiPasswordEntryViewModel) top()).password.set("other");
        // Going back without saving discards the changed password.
        activity.onBackPressed();
        settle();
        assertEquals("s3cret", wifi.wifiPasswordValue.get().getPassword());
        reopen("Home");
        NodeDataItemModel stored = field(detail(), NodeDataItemType.WifiPassword);
        waitFor(() -> stored.wifiPasswordValue.get() != null);
        assertEquals("s3cret", stored.wifiPasswordValue.get().getPassword());
        assertTrue(screenTexts().contains("Home;Net"));
    }

    private CellSettingsButtonBinding button(int text) {
        // The settings button is picked by its caption text.
        return binding(CellSettingsButtonBinding.class, b -> string(text).equals(b.getSettingsItemModel().buttonText.get()));
    }

    /** Selects a tab of the tabbed page on top. */
    private void tab(int index) {
        // The SmartTabLayout's first child holds the tab views in order.
        SmartTabLayout tabs = (SmartTabLayout) topViews().stream().filter(v -> v instanceof SmartTabLayout).findFirst().get();
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        // The main looper's clock is moved on by a second, so delayed work started by the tab
        // switch runs before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String clipboard() {
        // Throws if the clipboard holds no clip.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }
}

/**
 * The steps of the item detail tests: a new item opened in its tabbed detail, and the user's taps on
 * the views the layouts bind (cells, field menus, one-tap buttons, toolbar and menu entries).
 */
abstract class ItemDetailPages extends CamelotTestCase {

    /** The FileProviders keep the paths of the first test's data folder in a static cache. */
    /** A new file item from the add sheet: its detail opens in edit mode. */
    ItemDetailViewModel openNewItem(String name) {
        // The File template asks for the new item's name in a dialog, which type fills and the
        // positive button confirms.
        startPastTutorial();
        toolbar(BottomToolbarItemType.AddItem);
        sheet(StaticNodeTemplateType.File.getCaption());
        type(name);
        pressDialogButton(POSITIVE);
        waitFor(() -> top() instanceof PagerItemDetailViewModel);
        return detail();
    }

    ItemDetailViewModel detail() {
        // The pager's selected page is the detail that the field helpers read.
        return (ItemDetailViewModel) ((PagerItemDetailViewModel) top()).selectedViewModel.get();
    }

    /** A new start of the app, then a tap on the item in the root list. */
    void reopen(String title) throws Exception {
        // The old title is tapped in the fresh root list, so the item must have been stored under
        // it.
        restart();
        tap(binding(CellFileListBinding.class, b -> title.equals(b.getItemModel().title.get())).getRoot());
    }

    void restart() throws Exception {
        // The old activity is fully destroyed and the singletons cleared before a new MainActivity
        // is built, so no state in memory carries over to the new start.
        controller.pause().stop().destroy();
        clearSingletons();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Bottom toolbar "add field", then the type's entry of the sheet. */
    NodeDataItemModel addField(NodeDataItemType type) {
        // The list is read before the add and checked after it, so this relies on the add
        // appending to this same list object.
        List<NodeDataItemModel> fields = detail().itemModel.get().componentsMetadata;
        toolbar(BottomToolbarItemType.AddMetadataItem);
        sheet(type.getCaption());
        assertEquals(type, fields.get(fields.size() - 1).getDataItem().getType());
        return fields.get(fields.size() - 1);
    }

    static NodeDataItemModel field(ItemDetailViewModel detail, NodeDataItemType type) {
        // Returns the first field of that type, and throws NoSuchElementException if the item has
        // none.
        return detail.itemModel.get().componentsMetadata.stream().filter(m -> m.getDataItem().getType() == type).findFirst().get();
    }

    static List<NodeDataItemType> types(ItemDetailViewModel detail) {
        return detail.itemModel.get().componentsMetadata.stream().map(m -> m.getDataItem().getType()).collect(Collectors.toList());
    }

    /** The cell that shows the field. */
    ViewDataBinding row(NodeDataItemModel field) {
        // Cells that show fields have binding classes named CellNode…; their row item is read
        // through rowItem.
        return binding(ViewDataBinding.class, b -> b.getClass().getSimpleName().startsWith("CellNode") && rowItem(b).getModel() == field);
    }

    static NodeRowItemModelBase rowItem(ViewDataBinding cell) {
        try {
            // getRowItemModel is found by reflection because the cell binding classes share no
            // common type for it; a failure becomes an AssertionError.
            return (NodeRowItemModelBase) cell.getClass().getMethod("getRowItemModel").invoke(cell);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the value of the field's cell (not its caption or its buttons). */
    void tapValue(NodeDataItemModel field) {
        List<View> views = views(row(field).getRoot());
        List<View> skip = new ArrayList<>();
        // Every view under a caption or an actions binding is excluded, so only the value part of
        // the cell is left.
        views.stream().filter(v -> v.getTag() instanceof LayoutNodeCaptionBinding || v.getTag() instanceof LayoutNodeItemActionsBinding).forEach(v -> skip.addAll(views(v)));
        // The first visible clickable view that remains, in breadth-first order, is tapped.
        tap(views.stream().filter(v -> !skip.contains(v) && v.hasOnClickListeners() && v.isShown()).findFirst().get());
    }

    /** The field's one-tap button (call, mail, open, generator...). */
    void complementary(NodeDataItemModel field) {
        // Child 0 of the actions layout is the one-tap button.
        tap(((ViewGroup) binding(LayoutNodeItemActionsBinding.class, b -> b.getRowItemModel().getModel() == field).getRoot()).getChildAt(0));
    }

    /** Opens the field's "..." menu and lists its entries. */
    List<String> menuEntries(NodeDataItemModel field) {
        // Child 1 of the actions layout opens the field's menu dialog.
        tap(((ViewGroup) binding(LayoutNodeItemActionsBinding.class, b -> b.getRowItemModel().getModel() == field).getRoot()).getChildAt(1));
        List<String> entries = new ArrayList<>();
        // The dialog stays open, so fieldMenu can choose an entry from it and other callers can
        // close it.
        for (int i = 0; i < dialog().getListView().getAdapter().getCount(); i++) entries.add(String.valueOf(dialog().getListView().getAdapter().getItem(i)));
        return entries;
    }

    void fieldMenu(NodeDataItemModel field, int entry) {
        menuEntries(field);
        chooseInDialog(string(entry));
    }

    void toolbar(BottomToolbarItemType type) {
        // The tap goes to the toolbar cell's first child rather than the cell root.
        tap(((ViewGroup) binding(CellBottomToolbarItemBinding.class, b -> b.getBottomToolbarItem().getItemType() == type).getRoot()).getChildAt(0));
    }

    void sheet(String entry) {
        // Sheet entries are matched on their full title text.
        tap(binding(CellActionsheetItemBinding.class, b -> b.getActionSheetItem().getTitle().equals(entry)).getRoot());
    }

    /** Taps the entry of the toolbar menu of the page on top. */
    void menu(String title) {
        for (View view : topViews()) {
            if (view instanceof Toolbar) {
                Menu menu = ((Toolbar) view).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Every toolbar in the top page is searched, and each menu item whose title
                    // matches is performed.
                    if (title.contentEquals(menu.getItem(i).getTitle())) ((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
                }
            }
        }
        settle();
    }

    /** The callback of the multipicker that the latest picker task has started. */
    Object picker() throws Exception {
        Field manager = MainActivity.class.getDeclaredField("mediaPickerManager");
        Field tasks = MediaPickerManager.class.getDeclaredField("tasks");
        Field impl = MediaPickerTaskBase.class.getDeclaredField("pickerImpl");
        manager.setAccessible(true);
        tasks.setAccessible(true);
        impl.setAccessible(true);
        // The last task in the manager's list is the one started most recently.
        List<?> started = (List<?>) tasks.get(manager.get(activity));
        Object picker = impl.get(started.get(started.size() - 1));
        // The loop climbs the class chain of the picker until some class declares callback, then
        // returns its value.
        for (Class<?> type = picker.getClass(); ; type = type.getSuperclass()) {
            try {
                Field callback = type.getDeclaredField("callback");
                callback.setAccessible(true);
                return callback.get(picker);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
    }

    /** What the picker hands back for a picked file. */
    static <T extends ChosenFile> List<T> chosen(T item, File file) {
        item.setOriginalPath(file.getPath());
        item.setQueryUri(Uri.fromFile(file).toString());
        item.setDisplayName(file.getName());
        item.setSuccess(true);
        // The list is an ArrayList, so the code receiving it can change it.
        return new ArrayList<>(Collections.singletonList(item));
    }

    static void type(String text) {
        // The text goes into the first EditText in the latest dialog's window.
        editText(dialog().getWindow().getDecorView()).setText(text);
    }

    static EditText editText(ViewDataBinding binding) {
        return editText(binding.getRoot());
    }

    static EditText editText(View root) {
        return view(root, EditText.class);
    }

    static <V extends View> V view(ViewDataBinding binding, Class<V> type) {
        return view(binding.getRoot(), type);
    }

    static <V extends View> V view(View root, Class<V> type) {
        // Returns the first match in breadth-first order, and throws NoSuchElementException if
        // there is none.
        return type.cast(views(root).stream().filter(type::isInstance).findFirst().get());
    }

    static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The binding of a view on screen; lists are scrolled down to find it when needed. */
    <B extends ViewDataBinding> B binding(Class<B> type, Predicate<B> which) {
        // There are two passes: if the first finds nothing, each shown RecyclerView is scrolled to
        // its last item so more cells get bound for the second pass.
        for (int attempt = 0; attempt < 2; attempt++) {
            List<View> views = views(activity.getWindow().getDecorView());
            for (View view : views) {
                if (type.isInstance(view.getTag()) && which.test(type.cast(view.getTag()))) return type.cast(view.getTag());
            }
            views.stream().filter(v -> v instanceof RecyclerView && v.isShown()).forEach(v -> ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1));
            settle();
        }
        // Nothing matched even after scrolling.
        throw new AssertionError("no " + type.getSimpleName());
    }

    List<View> topViews() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the page on top.
        return views(fragments.get(fragments.size() - 1).getView());
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>(Collections.singletonList(root));
        // An index loop is used because children are appended to the list while it is being
        // walked, which gives a breadth-first order.
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
        }
        return views;
    }
}
