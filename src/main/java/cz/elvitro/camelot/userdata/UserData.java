package cz.elvitro.camelot.userdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The app's single row of settings and state kept in the Room database: preferences, the session
 * expiry, the wrong-passcode lockout and the last backup. A new row starts with the clipboard
 * wipe and the tutorial on and with immediate logout.
 */
@Entity
public class UserData {
    @PrimaryKey
    public int uid;

    @ColumnInfo(name = "erase_clipboard")
    public Boolean eraseClipboard = true;

    @ColumnInfo(name = "last_backup_date")
    public Date lastBackupDate;

    @ColumnInfo(name = "last_backup_id")
    public String lastBackupId;

    @ColumnInfo(name = "last_backup_size")
    public Long lastBackupSize;

    /**
     * Seconds after leaving the app until logout; 0 is immediately, -1 is never.
     */
    @ColumnInfo(name = "logout_timeout")
    public Double logoutTimeout = 0d;

    @ColumnInfo(name = "passcode_next_attempt")
    public Date passcodeNextAttempt;

    /**
     * Primitive, so the column is NOT NULL and a new row starts at 0.
     */
    @ColumnInfo(name = "passcode_wrong_attempt")
    public int passcodeWrongAttempt;

    @ColumnInfo(name = "session_expiration")
    public Date sessionExpiration;

    @ColumnInfo(name = "show_tutorial")
    public Boolean showTutorial = true;

    @ColumnInfo(name = "theme_id")
    public String themeId;
}
