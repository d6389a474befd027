package cz.elvitro.camelot.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import cz.elvitro.camelot.R;

import java.util.function.Consumer;

/**
 * Dialogs shown on the given (activity) context: messages, questions and text input. Every
 * dialog is shown on the UI thread, whatever thread asks for it.
 */
public class AlertUtils {

    /**
     * Receives the entered text, or null when the dialog was cancelled.
     */
    public interface OnAlertTextListener {
        void onText(String text);
    }

    public static void showSimpleAlert(Context context, String title, String message) {
        showSimpleAlert(context, title, message, null);
    }

    /**
     * onDismiss runs once the alert is closed, by its button or by back.
     */
    public static void showSimpleAlert(Context context, String title, String message, Runnable onDismiss) {
        runOnMainThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.general_ok, null)
                    .create();
            if (onDismiss != null) {
                dialog.setOnDismissListener(d -> onDismiss.run());
            }
            dialog.show();
        });
    }

    /**
     * onYes runs only for the positive button; the negative button and back just close.
     */
    public static void showQuestionAlert(Context context, String title, String message, String yesCaption, String noCaption, Runnable onYes) {
        runOnMainThread(() -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesCaption, (dialog, which) -> onYes.run())
                .setNegativeButton(noCaption, null)
                .show());
    }

    /**
     * An input type without a class gets the number class when it carries number flags only
     * (e.g. TYPE_NUMBER_FLAG_DECIMAL), plain text otherwise (e.g. 0).
     */
    public static void showAlertWithInput(Context context, String title, String message, int inputType, Consumer<String> onText) {
        if ((inputType & InputType.TYPE_MASK_CLASS) == 0) {
            inputType = inputType == 0 ? InputType.TYPE_CLASS_TEXT : inputType | InputType.TYPE_CLASS_NUMBER;
        }
        showInputAlert(context, title, message, null, null, inputType, context.getString(R.string.general_ok), onText);
    }

    public static void showAlertWithInput(Context context, String title, String message, String placeholder, Consumer<String> onText) {
        showAlertWithInput(context, title, message, placeholder, null, onText);
    }

    public static void showAlertWithInput(Context context, String title, String message, String placeholder, String defaultValue, Consumer<String> onText) {
        showInputAlert(context, title, message, placeholder, defaultValue, InputType.TYPE_CLASS_TEXT, context.getString(R.string.general_ok), onText);
    }

    /**
     * Input with hidden characters, for a passcode.
     */
    public static void showAlertWithSecuredTextField(Context context, String title, String message, Consumer<String> onText) {
        showInputAlert(context, title, message, null, null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                context.getString(R.string.general_ok), onText);
    }

    /**
     * Asks for the password of a share. Confirming with an empty field gives "", so the caller
     * can tell it from a cancel (null).
     */
    public static void showSharePasswordAlertWithInput(Context context, String title, String message, String confirmCaption, OnAlertTextListener listener) {
        showInputAlert(context, title, message, null, null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                confirmCaption, listener::onText);
    }

    /**
     * Release notes of the installed version.
     */
    public static void showReleaseNotesAlert(Context context) {
        showSimpleAlert(context, context.getString(R.string.settings_section_about_show_releasenotes),
                String.format("%s %s", context.getString(R.string.settings_section_about_version), SystemUtils.getAppVersion()));
    }

    /**
     * Shows a photo's place with a choice to open it in maps or to copy it.
     */
    public static void showLocationInfoAlert(Context context, String message, Runnable openMapsAction, Runnable copyAction) {
        runOnMainThread(() -> new AlertDialog.Builder(context)
                .setTitle(R.string.file_detail_metadata_type_location)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openMapsAction.run())
                .setNeutralButton(R.string.general_copytoclipboard, (dialog, which) -> copyAction.run())
                .setNegativeButton(R.string.general_cancel, null)
                .show());
    }

    /**
     * onText gets the text on confirm and null on cancel (button or back), exactly once.
     */
    private static void showInputAlert(Context context, String title, String message, String placeholder, String defaultValue,
                                       int inputType, String confirmCaption, Consumer<String> onText) {
        runOnMainThread(() -> {
            EditText editText = new EditText(context);
            // Single line first: setSingleLine after a password type would show the text.
            editText.setSingleLine(true);
            editText.setInputType(inputType);
            editText.setHint(placeholder);
            if (defaultValue != null) {
                editText.setText(defaultValue);
                editText.setSelection(defaultValue.length());
            }

            int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
            FrameLayout container = new FrameLayout(context);
            container.setPadding(padding, 0, padding, 0);
            container.addView(editText);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setView(container)
                    .setPositiveButton(confirmCaption, (d, which) -> onText.accept(editText.getText().toString()))
                    .setNegativeButton(R.string.general_cancel, (d, which) -> onText.accept(null))
                    .setOnCancelListener(d -> onText.accept(null))
                    .create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.show();
            editText.requestFocus();
        });
    }

    /**
     * Runs at once on the UI thread, else posts to it.
     */
    static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
