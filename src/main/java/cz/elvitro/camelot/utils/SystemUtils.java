package cz.elvitro.camelot.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.biometric.BiometricManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands work to the system and to other apps (dialer, mail, browser, maps, calendar, clipboard,
 * notifications) and answers questions about the device and the installed app.
 */
public class SystemUtils {
    private static final Logger log = LoggerFactory.getLogger(SystemUtils.class);

    private static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=%s";
    // Short links of the project's web host that lead to the store pages; printed in PDF footers.
    private static final String GOOGLE_PLAY_URL_REDIRECT = "https://camelot.example/android";
    private static final String APP_STORE_URL_REDIRECT = "https://camelot.example/ios";
    private static final String NOTIFICATION_CHANNEL_ID = "camelot_reminders";
    private static final int DEBUG_LOG_LINES = 500;

    public static boolean isBiometrySupported(Context context) {
        // The biometric login unlocks a keystore cipher, which needs a strong biometric.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) CamelotApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void makePhoneCall(Context context, String phoneNumber) {
        // The dialer opens with the number filled in; the user places the call.
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    public static void prepareEmail(Context context, String address, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        startActivity(context, Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Text without a scheme, such as "example.com", is opened as an http address.
     */
    public static void openUrlString(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String address = url.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    /**
     * Opens a maps app on the point with the label as the place name; without a maps app the
     * point is opened on the web.
     */
    public static void openMaps(Context context, double latitude, double longitude, String label) {
        String point = String.format(Locale.US, "%f,%f", latitude, longitude);
        String query = TextUtils.isEmpty(label) ? point : String.format("%s(%s)", point, label);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("geo:%s?q=%s", point, Uri.encode(query))));
        try {
            context.startActivity(withTaskFlag(context, intent));
        } catch (ActivityNotFoundException e) {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com?q=" + point)));
        }
    }

    /**
     * Opens the calendar app with an all-day event on the given day, for the user to save.
     */
    public static void prepareCalendarEvent(Context context, String title, Date date) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        startActivity(context, intent);
    }

    /**
     * Posts a notification at the given time through an alarm. The same title and time replace
     * an earlier reminder instead of adding a second one. An empty subText is left out.
     */
    public static void scheduleLocalNotification(Context context, String title, String message, String subText, Date date) {
        int notificationId = String.format("%s|%d", title, date.getTime()).hashCode();

        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra(NotificationReceiver.EXTRA_ID, notificationId)
                .putExtra(NotificationReceiver.EXTRA_TITLE, title)
                .putExtra(NotificationReceiver.EXTRA_MESSAGE, message)
                .putExtra(NotificationReceiver.EXTRA_SUBTEXT, subText);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
    }

    /**
     * Opens a mail app with a message to the address: the app version, the device and the recent
     * log of this process (when the system lets the app read it).
     */
    public static void sendFeedback(Context context, String address, String subject) {
        StringBuilder body = new StringBuilder();
        body.append(String.format("%s %s\n", context.getString(R.string.general_appname), getAppVersion()));
        body.append(String.format("Android %s (API %d), %s %s\n\n", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL));
        body.append(readDebugLog());

        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{address})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        // Only mail apps take the message.
        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        startActivity(context, Intent.createChooser(intent, subject));
    }

    public static String getAppVersion() {
        Context context = CamelotApplication.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            log.error(e.toString());
            return "";
        }
    }

    public static String getGooglePlayUrl() {
        return String.format(GOOGLE_PLAY_URL, CamelotApplication.getContext().getPackageName());
    }

    public static String getGooglePlayUrlRedirect() {
        return GOOGLE_PLAY_URL_REDIRECT;
    }

    public static String getAppStoreUrlRedirect() {
        return APP_STORE_URL_REDIRECT;
    }

    private static String readDebugLog() {
        StringBuilder logText = new StringBuilder();
        try {
            java.lang.Process process = Runtime.getRuntime().exec(new String[]{
                    "logcat", "-d", "-t", String.valueOf(DEBUG_LOG_LINES), "--pid=" + android.os.Process.myPid()});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    logText.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            log.info("SystemUtils.readDebugLog: log not readable: {}", e.toString());
        }
        return logText.toString();
    }

    private static Intent withTaskFlag(Context context, Intent intent) {
        // Outside an activity a new task is needed to start another app.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(withTaskFlag(context, intent));
        } catch (ActivityNotFoundException e) {
            log.error("SystemUtils.startActivity: no app for {}", intent.getAction());
        }
    }

    /**
     * Receives the alarm set by scheduleLocalNotification and posts the notification; tapping it
     * opens the app.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        static final String EXTRA_ID = "notification_id";
        static final String EXTRA_TITLE = "notification_title";
        static final String EXTRA_MESSAGE = "notification_message";
        static final String EXTRA_SUBTEXT = "notification_subtext";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.general_appname), NotificationManager.IMPORTANCE_DEFAULT));
            }

            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentText(intent.getStringExtra(EXTRA_MESSAGE))
                    .setAutoCancel(true);
            if (!TextUtils.isEmpty(intent.getStringExtra(EXTRA_SUBTEXT))) {
                builder.setSubText(intent.getStringExtra(EXTRA_SUBTEXT));
            }
            if (launchIntent != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));
            }

            NotificationManagerCompat.from(context).notify(intent.getIntExtra(EXTRA_ID, 0), builder.build());
        }
    }
}
