package cz.elvitro.camelot.userdata;

import android.text.format.DateUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;

import java.util.Date;

/**
 * One row of the access log: what happened at the lock screen or to a passcode, and when.
 */
@Entity
public class AccessLogEntry {
    /**
     * With autoGenerate, a uid left at 0 makes Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "status")
    public AccessLogStatusEnum status;

    @ColumnInfo(name = "date")
    public Date date;

    /**
     * Every entry but a plain successful passcode login is shown: failed attempts, unlocking with
     * seals and passcode changes.
     */
    public boolean shouldShowToUser() {
        // An entry without a status is never shown.
        return status != null && status != AccessLogStatusEnum.SuccessPasscode;
    }

    public String getFormattedDateTime() {
        // No date gives no text rather than a formatted epoch.
        if (date == null) return null;
        return DateUtils.formatDateTime(CamelotApplication.getContext(), date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * The kinds of entries. The raw value is what callers pass in; the database stores the name.
     */
    public enum AccessLogStatusEnum {
        SuccessPasscode((short) 1),
        FailPasscode((short) 2),
        SuccessSeals((short) 3),
        FailSeals((short) 4),
        PasscodeChanged((short) 5);

        private final short rawValue;

        AccessLogStatusEnum(short rawValue) {
            this.rawValue = rawValue;
        }

        public short getRawValue() {
            return rawValue;
        }

        public String getCaption() {
            switch (this) {
                case SuccessPasscode:
                    return CamelotApplication.localize(R.string.accesslog_status_success_passcode);
                case FailPasscode:
                    return CamelotApplication.localize(R.string.accesslog_status_fail_passcode);
                case SuccessSeals:
                    return CamelotApplication.localize(R.string.accesslog_status_success_seals);
                case FailSeals:
                    return CamelotApplication.localize(R.string.accesslog_status_fail_seals);
                case PasscodeChanged:
                    return CamelotApplication.localize(R.string.accesslog_status_passcode_changed);
            }
            // Reached only by a constant without a case above, which then gets a null caption.
            return null;
        }
    }
}
