package cz.elvitro.camelot.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU running during long transfers (share import, backup, restore). One lock for the
 * whole app: acquiring while held and releasing while not held do nothing.
 */
public class WakeupLocker {
    private static final String TAG = "Camelot:transfer";
    private static PowerManager.WakeLock wakeLock;

    public static synchronized void acquire(Context context) {
        if (wakeLock == null) {
            // The application context keeps the static lock from holding on to an activity.
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Not reference counted, so one release() frees the lock however often acquire() ran.
            wakeLock.setReferenceCounted(false);
        }

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public static synchronized void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
