package cz.elvitro.camelot.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cz.elvitro.camelot.CamelotApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decides at launch whether the release notes are due: once per installed version, and only
 * after an update, not on a fresh install.
 */
public class AppLaunchHelper {
    private Logger log = LoggerFactory.getLogger(getClass());
    private static AppLaunchHelper instance;

    private static final String PREFERENCES_NAME = "app_launch";
    private static final String KEY_RELEASE_NOTES_VERSION = "release_notes_version";

    private Context context;

    public static AppLaunchHelper getInstance() {
        if (instance == null)
            instance = new AppLaunchHelper();
        return instance;
    }

    private AppLaunchHelper() {
        context = CamelotApplication.getContext();
    }

    /**
     * True the first time it is called for an installed version that came as an update; the
     * version is remembered, so later calls for the same version return false.
     */
    public boolean checkForReleaseNotes() {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup remembers nothing, so a later call tries again.
            log.error(e.toString());
            return false;
        }

        // Both name and code are used, so a new build with the same name still counts. For
        // example, "1.4" and code 27 give "1.4.27".
        String currentVersion = packageInfo.versionName + "." + packageInfo.versionCode;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String shownVersion = preferences.getString(KEY_RELEASE_NOTES_VERSION, null);

        // On the first launch nothing is stored, so shownVersion is null and the check passes.
        if (currentVersion.equals(shownVersion)) {
            return false;
        }

        // Stored before the answer is given. apply updates the in-memory preferences at once, so a
        // second call in the same process already returns false.
        preferences.edit().putString(KEY_RELEASE_NOTES_VERSION, currentVersion).apply();

        // A fresh install has nothing new to tell: its first version is only remembered.
        return packageInfo.lastUpdateTime > packageInfo.firstInstallTime;
    }
}
