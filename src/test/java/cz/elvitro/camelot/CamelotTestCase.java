package cz.elvitro.camelot;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mvvm.Presenter;
import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

/**
 * Base of the job tests: starts MainActivity the way the host does, and reads what the user sees
 * (the top view model, the open dialog). The app keeps its managers in static fields, which outlive
 * one test in Robolectric's sandbox, so they are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class CamelotTestCase {

    /**
     * Every class listed must declare its own static field named "instance", or the lookup throws
     * NoSuchFieldException and every test fails. A new manager with static state must be added
     * here, or it carries over from one test into the next.
     */
    private static final String[] SINGLETONS = {
            "cz.elvitro.camelot.userdata.AppDatabase", "cz.elvitro.camelot.MainActivity",
            "cz.elvitro.camelot.theme.ThemeManager", "cz.elvitro.camelot.managers.PurchasesManager",
            "cz.elvitro.camelot.managers.LoginManager", "cz.elvitro.camelot.managers.GeoDecoder",
            "cz.elvitro.camelot.managers.PasscodeManager", "cz.elvitro.camelot.managers.NodeManager",
            "cz.elvitro.camelot.managers.PlanLimitationManager", "cz.elvitro.camelot.managers.pdfexport.PdfExportManager",
            "cz.elvitro.camelot.managers.UserDataManager", "cz.elvitro.camelot.managers.ChatFileModelManager",
            "cz.elvitro.camelot.managers.AnalyticsManager", "cz.elvitro.camelot.managers.PersistenceManager",
            "cz.elvitro.camelot.billing.InAppBillingManager", "cz.elvitro.camelot.utils.AppLaunchHelper"};

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void clearSingletons() throws Exception {
        for (String name : SINGLETONS) {
            // getDeclaredField finds only fields declared on that exact class, not inherited ones.
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The file providers keep the paths of the first test's data folder.
        for (String provider : new String[]{"androidx.core.content.FileProvider", "android.support.v4.content.FileProvider"}) {
            // Both FileProvider classes must be on the test classpath, since Class.forName throws
            // for a missing one.
            Field cache = Class.forName(provider).getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    @After
    public void closeActivity() {
        // controller is still null when a test never started the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The first start: the tutorial is shown over the root list. */
    protected MainActivity start() {
        // setup() runs create, start, resume and makes the activity visible, so the first screen
        // is bound before settle().
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** A start behind the tutorial, as after the user has left it with back. */
    protected MainActivity startPastTutorial() {
        start();
        // start() leaves the tutorial on top; popping it shows the root list.
        Presenter.getRootPresenter().pop();
        settle();
        return activity;
    }

    /** Lets the background threads and the bindings posted on the main looper finish. */
    public static void settle() {
        // Ten rounds of idle plus 30 ms, about 300 ms in all, give worker threads time to post
        // their results. The last idle runs whatever was posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the condition holds, idling the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        // This polls at most 400 × 25 ms, about 10 s. settle() then lets follow-on bindings land,
        // and the condition is checked again afterwards, so a state that flips back still fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep(25);
        }
        settle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restoring the flag makes later sleeps throw at once, so the remaining waits shrink
            // to bare idles.
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends ViewModelBase> T top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // This walks backwards, so the last host added counts as the top screen. Null means there
        // is no host. The cast is unchecked, so a wrong T fails at the caller.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragmentHost) {
                return (T) ((BaseFragmentHost) fragments.get(i)).getViewModelBase();
            }
        }
        return null;
    }

    /** The dialog on screen, if any. */
    protected static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it was dismissed, hence the isShowing
        // check. A non-AlertDialog also yields null.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Taps the list entry with this text in the open dialog. */
    protected static void chooseInDialog(String text) {
        AlertDialog dialog = dialog();
        if (dialog == null) throw new AssertionError("no dialog");
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by String.valueOf of the adapter item, which must equal the
            // given text exactly. The click uses a freshly built row view, with the position also
            // passed as the id.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Presses a dialog button (DialogInterface.BUTTON_POSITIVE ...). */
    protected static void pressDialogButton(int which) {
        AlertDialog dialog = dialog();
        if (dialog == null) throw new AssertionError("no dialog");
        // The open dialog must have this button.
        dialog.getButton(which).performClick();
        settle();
    }

    /** Every text shown in the view tree. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree. Empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected List<String> screenTexts() {
        return texts(activity.getWindow().getDecorView());
    }

    /** Saves the screen as target/screens/NAME.png, for a person to look at. */
    protected void screenshot(String name) {
        try {
            // The path is relative to the working directory of the test run.
            StartLauncher.save(activity, new File("target/screens/" + name + ".png"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Reads the QR code that the app drew; PURE_BARCODE, as the finder's guesswork misses some computed codes. */
    protected static String qr(Bitmap code) throws Exception {
        // The pixels are ARGB and the row stride equals the width.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    protected static String string(int id) {
        // This resolves through the application context, so the @Config qualifiers apply.
        return CamelotApplication.getContext().getString(id);
    }

    protected static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    protected static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
