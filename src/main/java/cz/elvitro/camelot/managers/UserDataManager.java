/*
 * Holds the app's user settings and security state, backed by a single UserData row and the access
 * log in AppDatabase. The lazily created instance loads theme, clipboard and logout-timeout values
 * into observables. It then attaches callbacks that write each later change back to the database
 * and purges access-log entries older than thirty days. The plan and ad observables live only in
 * memory and are set by PurchasesManager. The remaining methods read or update the UserData row
 * directly: a one-shot tutorial flag, session expiry derived from the logout timeout, passcode
 * lockout with growing delays, and last-backup details.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.settings.SettingPickerItem;
import cz.elvitro.camelot.userdata.AccessLogEntry;
import cz.elvitro.camelot.userdata.AppDatabase;
import cz.elvitro.camelot.userdata.UserData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDataManager {
    private Logger log = LoggerFactory.getLogger(getClass());
    private static UserDataManager instance;
    private final int ENTRY_LOG_TTL_DAYS = 30;
    //observables
    public final ObservableField<String> currentThemeId = new ObservableField<>();
    public final ObservableBoolean removeAds = new ObservableBoolean();
    public final ObservableBoolean hasProPlan = new ObservableBoolean();
    public final ObservableBoolean eraseClipboard = new ObservableBoolean(true);
    /**
     * Plans start at 0, which PlanLimitationManager treats as free, and this class neither loads
     * them from nor saves them to the database.
     */
    public final ObservableField<Short> backupPlan = new ObservableField<>((short) 0);
    public final ObservableField<Short> storagePlan = new ObservableField<>((short) 0);
    public final ObservableField<SettingPickerItem> logoutTimeout = new ObservableField<>();
    private Context context;

    public static UserDataManager getInstance() {
        if (instance == null)
            instance = new UserDataManager();
        return instance;
    }

    private UserDataManager() {
        context = CamelotApplication.getContext();
        // Initial values are set before the observers are attached, so loading them triggers no
        // saves and no analytics event.
        setInitialData();
        setObservers();
        deleteOldAccessLogEntries();
    }

    private void setInitialData() {
        UserData userData = AppDatabase.getInstance().dao().getUserData();
        currentThemeId.set(userData.themeId);
        eraseClipboard.set(userData.eraseClipboard);

        // Picks the option whose data equals the stored timeout. An unmatched or missing value
        // falls back to the first option, immediate logout with data 0.
        logoutTimeout.set(getLogoutTimeoutOptions().stream()
                .filter(option -> option.getData().equals(userData.logoutTimeout))
                .findFirst()
                .orElse(getLogoutTimeoutOptions().get(0)));
    }

    private void setObservers() {
        // persist changes of the observables
        currentThemeId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each callback re-reads the row and changes only its own field before saving, so
                // fields saved by other methods are not overwritten with an older copy.
                UserData userData = AppDatabase.getInstance().dao().getUserData();
                userData.themeId = currentThemeId.get();
                AppDatabase.getInstance().dao().saveUserData(userData);
            }
        });

        eraseClipboard.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserData userData = AppDatabase.getInstance().dao().getUserData();
                userData.eraseClipboard = eraseClipboard.get();
                AppDatabase.getInstance().dao().saveUserData(userData);
            }
        });

        logoutTimeout.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserData userData = AppDatabase.getInstance().dao().getUserData();
                userData.logoutTimeout = logoutTimeout.get().getData();
                AppDatabase.getInstance().dao().saveUserData(userData);
                // Every change is also reported as an analytics event, with the timeout value as
                // text.
                AnalyticsManager.getInstance().logEvent("logout_timeout_set", "timeout", logoutTimeout.get().getData().toString());
            }
        });
    }

    //FLAGS
    public boolean checkTutorial() {
        UserData userData = AppDatabase.getInstance().dao().getUserData();
        // Returns the stored flag and clears it, so later calls return false unless something else
        // sets showTutorial again.
        boolean retVal = userData.showTutorial;
        userData.showTutorial = false;
        AppDatabase.getInstance().dao().saveUserData(userData);
        return retVal;
    }

    //SETTINGS
    //------------------------------------------------------------------------------------
    public ArrayList<SettingPickerItem> getLogoutTimeoutOptions() {
        // Data values are seconds, with -1 meaning never. A fresh list is built on each call, and
        // index 0 is the fallback used by setInitialData.
        ArrayList<SettingPickerItem> items = new ArrayList<>();
        items.add(new SettingPickerItem("0", CamelotApplication.localize(R.string.settings_section_timeout_autologout_immediately), 0d));
        items.add(new SettingPickerItem("1", "15 s", 15d));
        items.add(new SettingPickerItem("2", "30 s", 30d));
        items.add(new SettingPickerItem("3", "60 s", 60d));
        items.add(new SettingPickerItem("4", "5 min", 5d * 60));
        items.add(new SettingPickerItem("5", "10 min", 10d * 60));
        items.add(new SettingPickerItem("6", "30 min", 30d * 60));
        items.add(new SettingPickerItem("7", "60 min", 60d * 60));
        items.add(new SettingPickerItem("8", CamelotApplication.localize(R.string.settings_section_timeout_autologout_never), -1d));
        return items;
    }

    //SESSION
    //----------------------------------------------------------------------------------------
    public void storeSessionExpiration() {
        UserData userData = AppDatabase.getInstance().dao().getUserData();
        // For a timeout of 0 or more seconds, expiry is now plus the timeout; the 5 min option
        // stores now + 300 s. The never option's -1 stores null, and intValue truncates fractional
        // seconds.
        if (userData.logoutTimeout >= 0) {
            //add timeout to cal and store in session expiration
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.SECOND, userData.logoutTimeout.intValue());
            userData.sessionExpiration = cal.getTime();
        } else
            userData.sessionExpiration = null;
        AppDatabase.getInstance().dao().saveUserData(userData);
    }

    public Date getSessionExpiration() {
        // This is null after storeSessionExpiration ran with the never timeout.
        return AppDatabase.getInstance().dao().getUserData().sessionExpiration;
    }

    //ACCESS LOG
    //------------------------------------------------------------------------------------------
    private void deleteOldAccessLogEntries() {
        List<AccessLogEntry> entries = getAccessLog();
        for (AccessLogEntry e : entries) {
            // Entries without a date are kept. Others are deleted once date plus 30 days lies
            // before now, so an entry from 31 days ago goes and one from 29 days ago stays.
            if (e.date != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(e.date);
                cal.add(Calendar.DAY_OF_MONTH, ENTRY_LOG_TTL_DAYS);
                if (cal.getTime().before(new Date()))
                    AppDatabase.getInstance().dao().deleteLogEntry(e);
            }
        }
    }

    public List<AccessLogEntry> getAccessLog() {
        return AppDatabase.getInstance().dao().getLog();
    }

    public void storeAccessLogEntry(Date date, short status) {
        AccessLogEntry e = new AccessLogEntry();
        // The short must match some status's raw value; otherwise findFirst is empty and get
        // throws NoSuchElementException before anything is inserted.
        e.status = Arrays.stream(AccessLogEntry.AccessLogStatusEnum.values())
                .filter(o -> o.getRawValue() == status)
                .findFirst().get();
        e.date = date;
        AppDatabase.getInstance().dao().insertLog(e);
    }

    public void deleteAccessLog() {
        AppDatabase.getInstance().dao().deleteLog();
    }

    //PASSWORD ATTEMPTS
    //---------------------------------------------------------------------------------------------
    public Date storePasscodeLockData() {
        UserData userData = AppDatabase.getInstance().dao().getUserData();

        //increase attempt count
        userData.passcodeWrongAttempt++;

        // The nth wrong attempt waits 5^(n-1) seconds, capped at 172800 s (48 hours). Attempt 2
        // waits 5 s, 3 waits 25 s and 4 waits 125 s, and from attempt 9 (5^8 = 390625) the cap
        // applies.
        Double delaySeconds = Math.min(Math.pow(5d, new Double(userData.passcodeWrongAttempt - 1)), 172800d);
        // The first wrong attempt would get 5^0 = 1 s; it is forced to no delay instead.
        if (userData.passcodeWrongAttempt == 1) delaySeconds = 0d;

        //set date of allowed attempt
        userData.passcodeNextAttempt = new Date(new Date().getTime() + (long) (delaySeconds * 1000d));

        AppDatabase.getInstance().dao().saveUserData(userData);
        // The next allowed attempt time is saved and also returned, and getNextAttemptAvailability
        // reads the same stored value.
        return userData.passcodeNextAttempt;
    }

    public void resetPassscodeLockData() {
        UserData userData = AppDatabase.getInstance().dao().getUserData();
        // Zeroing the count restarts the delay sequence, so the next wrong attempt is again free
        // of delay.
        userData.passcodeWrongAttempt = 0;
        userData.passcodeNextAttempt = null;
        AppDatabase.getInstance().dao().saveUserData(userData);
    }

    public Date getNextAttemptAvailability() {
        return AppDatabase.getInstance().dao().getUserData().passcodeNextAttempt;
    }

    //BACKUP INFO
    //-----------------------------------------------------------------------------------------------
    public String getLastBackupCode() {
        return AppDatabase.getInstance().dao().getUserData().lastBackupId;
    }

    public Date getLastBackupDate() {
        return AppDatabase.getInstance().dao().getUserData().lastBackupDate;
    }

    public Long getLastBackupSize() {
        return AppDatabase.getInstance().dao().getUserData().lastBackupSize;
    }

    /**
     * The three last-backup fields are replaced together and saved in one write.
     */
    public void storeBackupInfo(String code, Date date, Long size) {
        UserData userData = AppDatabase.getInstance().dao().getUserData();
        userData.lastBackupId = code;
        userData.lastBackupDate = date;
        userData.lastBackupSize = size;
        AppDatabase.getInstance().dao().saveUserData(userData);
    }
}
