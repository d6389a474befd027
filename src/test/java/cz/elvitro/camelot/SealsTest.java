package cz.elvitro.camelot;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import org.junit.Test;

import java.util.Arrays;

import cz.elvitro.camelot.managers.PasscodeManager;
import cz.elvitro.camelot.persistence.MySeal;
import cz.elvitro.camelot.viewmodels.seals.MySealsViewModel;
import cz.elvitro.camelot.viewmodels.seals.ReceivedSealsViewModel;
import cz.elvitro.camelot.viewmodels.seals.SealDetailViewModel;
import cz.elvitro.camelot.viewmodels.seals.SealListViewModelBase;
import cz.elvitro.camelot.views.BottomToolbarItem;

import static cz.elvitro.camelot.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SealsTest extends CamelotTestCase {

    /** With the first passcode (the PUK) set up: Settings, then the row with this caption. */
    private <T extends SealListViewModelBase> T openSealList(int row) throws Exception {
        startPastTutorial();
        // Seal lists need the first passcode (the PUK) to exist.
        SettingsTest.firstPasscode(this, "1234");
        tap(SettingsTest.openSettings(this), string(row));
        return top();
    }

    /** The menu's Generate, with this count typed into the dialog. */
    private void generate(MySealsViewModel seals, String count) {
        // Generate is the first menu action, and its handler takes that action itself.
        seals.menuMenuActions.get(0).handler.get().invoke(seals.menuMenuActions.get(0));
        settle();
        type(count);
    }

    static void type(String text) {
        // This fills the first EditText found in the dialog's window.
        SettingsTest.find(dialog().getWindow().getDecorView(), EditText.class).setText(text);
        pressDialogButton(POSITIVE);
    }

    /** Opens the seal in its detail, enabling it first when it is not. */
    private SealDetailViewModel openSeal(SealListViewModelBase list, int index) {
        list.onSealClicked(list.dataSource.get(index));
        settle();
        SealDetailViewModel detail = top();
        // Only MySeal can be disabled. Received seals are opened as they are.
        if (detail.seal.get() instanceof MySeal && !((MySeal) detail.seal.get()).isEnabled()) {
            tap(detail, string(R.string.seal_detail_enable));
        }
        return detail;
    }

    @Test
    public void generatesTwelveSealsForAThresholdOfTwoToTwelve() throws Exception {
        MySealsViewModel seals = openSealList(R.string.settings_section_angels_myseals);
        // 13 is outside the 2 to 12 range, so nothing is generated.
        generate(seals, "13");
        assertEquals(0, seals.dataSource.size());
        // A count of 3 generates twelve seals, and any three of them open the PUK.
        generate(seals, "3");
        screenshot("seals-generated");
        assertEquals(12, seals.dataSource.size());
        assertEquals("Lancelot", seals.dataSource.get(0).getName());
        assertEquals(3, PasscodeManager.getInstance().getNumberOfSealsNeeded());
        // three handed-out seals open the PUK, two do not
        String[] codes = new String[3];
        for (int i = 0; i < 3; i++) {
            codes[i] = openSeal(seals, i).sealData.get();
            // This returns to the list before opening the next seal.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        assertTrue(PasscodeManager.getInstance().checkPasscodeUsingSeals(Arrays.asList(codes)).isPuk());
        // Two seals are below the threshold of 3, so the check gives null rather than a wrong
        // result.
        assertNull(PasscodeManager.getInstance().checkPasscodeUsingSeals(Arrays.asList(codes[0], codes[1])));
    }

    @Test
    public void sealShownAsQrAndTextSharedAndRenamed() throws Exception {
        MySealsViewModel seals = openSealList(R.string.settings_section_angels_myseals);
        generate(seals, "2");
        SealDetailViewModel detail = openSeal(seals, 0);
        screenshot("seals-detail");
        String code = detail.sealData.get();
        assertTrue(code, code.startsWith("1:0:"));
        assertTrue(screenTexts().contains(code));
        // The QR image decodes to exactly the text shown.
        assertEquals(code, qr(detail.sealQrImage.get()));

        tap(detail, string(R.string.general_share));
        // Sharing starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(code, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.sealName.set("Anna");
        tap(detail, string(R.string.general_save));
        assertTrue(top() instanceof MySealsViewModel);
        assertTrue(screenTexts().contains("Anna"));
        // After the restart, the new name must come back from storage.
        SettingsTest.restart(this);
        assertEquals("Anna", PasscodeManager.getInstance().getMySeals().get(0).getName());
    }

    @Test
    public void revokedSealStopsOpeningAndReEnabledGetsANewCode() throws Exception {
        MySealsViewModel seals = openSealList(R.string.settings_section_angels_myseals);
        generate(seals, "2");
        // With a threshold of 2, the other seal's code is kept so it can be paired with seal 0
        // before and after the revoke.
        String other = openSeal(seals, 1).sealData.get();
        activity.getSupportFragmentManager().popBackStackImmediate();
        SealDetailViewModel detail = openSeal(seals, 0);
        String code = detail.sealData.get();

        tap(detail, string(R.string.seal_detail_section_revoke_action));
        pressDialogButton(POSITIVE);
        screenshot("seals-revoked");
        assertFalse(((MySeal) detail.seal.get()).isEnabled());
        assertTrue(screenTexts().contains(string(R.string.seal_detail_enable)));
        // The revoked code no longer opens, even with a valid second seal.
        assertNull(PasscodeManager.getInstance().checkPasscodeUsingSeals(Arrays.asList(code, other)));

        tap(detail, string(R.string.seal_detail_enable));
        String renewed = detail.sealData.get();
        // Enabling again issues a different code, and that new code opens with the old second
        // seal.
        assertNotEquals(code, renewed);
        assertTrue(PasscodeManager.getInstance().checkPasscodeUsingSeals(Arrays.asList(renewed, other)).isPuk());
    }

    @Test
    public void receivedSealsAddedByTextAndQrAndDeleted() throws Exception {
        ReceivedSealsViewModel received = openSealList(R.string.settings_section_angels_receivedseals);
        SettingsTest.tapToolbar(this, BottomToolbarItem.BottomToolbarItemType.AddSeal);
        chooseInDialog(string(R.string.seals_received_add_text));
        type("1:4:dGV4dA==");
        SettingsTest.tapToolbar(this, BottomToolbarItem.BottomToolbarItemType.AddSeal);
        chooseInDialog(string(R.string.seals_received_add_qr));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's reply is simulated with the QR text in the result extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(QrCodeScannerActivity.QR_CODE_RESULT_EXTRA, "1:5:cXI="));
        settle();
        screenshot("seals-received");
        assertEquals(2, received.dataSource.size());
        // The scanned seal, added second, gets the default new-seal name.
        assertEquals(string(R.string.seal_detail_name_new), received.dataSource.get(1).getName());

        SealDetailViewModel detail = openSeal(received, 0);
        assertEquals("1:4:dGV4dA==", detail.sealData.get());
        tap(detail, string(R.string.general_delete));
        pressDialogButton(POSITIVE);
        assertEquals(1, received.dataSource.size());
        SettingsTest.restart(this);
        // After the restart, only the scanned seal remains, and the deleted text seal stays gone.
        assertEquals("1:5:cXI=", PasscodeManager.getInstance().getReceivedSeals().get(0).getSeal());
        assertEquals(1, PasscodeManager.getInstance().getReceivedSeals().size());
    }
}
