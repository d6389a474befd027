package cz.elvitro.camelot.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BiFunction;

/**
 * Loading dialogs that block the screen while work runs, and short result toasts. Each may be
 * called from any thread; the views are touched on the UI thread only.
 */
public class ProgressDialogUtils {
    private static final int PROGRESS_MAX = 100;

    /**
     * Shows a spinner with the message; the returned runnable closes it.
     */
    public static Runnable showIndeterminateLoading(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message, true);
        return dialog::hide;
    }

    /**
     * Shows a progress bar with the message. The returned function takes the progress (0 to 1)
     * and whether the work is finished; finished closes the dialog. It returns nothing (null).
     */
    public static <T> BiFunction<Float, Boolean, T> showDeterminateLoading(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message, false);
        return (progress, finished) -> {
            if (finished) {
                dialog.hide();
            } else {
                dialog.setProgress(progress);
            }
            return null;
        };
    }

    public static void showSuccessToast(Context context, String message) {
        AlertUtils.runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void showErrorToast(Context context, String message) {
        AlertUtils.runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    private static class LoadingDialog {
        private AlertDialog dialog;
        private ProgressBar progressBar;
        // Set when hide comes before the dialog was built, so it is then never shown.
        private boolean hidden = false;

        LoadingDialog(Context context, String message, boolean indeterminate) {
            AlertUtils.runOnMainThread(() -> {
                if (hidden) {
                    return;
                }
                int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);

                progressBar = indeterminate
                        ? new ProgressBar(context)
                        : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setIndeterminate(indeterminate);
                progressBar.setMax(PROGRESS_MAX);

                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(indeterminate ? padding : 0, 0, 0, indeterminate ? 0 : padding / 2);

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(indeterminate ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                layout.setGravity(indeterminate ? Gravity.CENTER_VERTICAL : Gravity.NO_GRAVITY);
                layout.setPadding(padding, padding, padding, padding);
                if (indeterminate) {
                    layout.addView(progressBar);
                    layout.addView(messageView);
                } else {
                    layout.addView(messageView);
                    layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

                dialog = new AlertDialog.Builder(context)
                        .setView(layout)
                        .setCancelable(false)
                        .create();
                dialog.show();
            });
        }

        void setProgress(float progress) {
            AlertUtils.runOnMainThread(() -> {
                if (progressBar != null) {
                    progressBar.setProgress(Math.round(progress * PROGRESS_MAX));
                }
            });
        }

        void hide() {
            AlertUtils.runOnMainThread(() -> {
                hidden = true;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }
    }
}
