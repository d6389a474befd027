package mvvm;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the UI (main) thread.
 */
public class Dispatcher {

    /**
     * Runs the runnable on the UI thread after the given delay in milliseconds.
     */
    public static void runOnUIthread(Runnable runnable, long delayMillis) {
        // A delay of 0 still posts; the runnable never runs inline, even on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
