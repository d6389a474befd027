package cz.elvitro.camelot.userdata;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room column converters: dates as milliseconds since 1970, access log statuses by name. Null
 * stays null both ways.
 */
public class DbFieldTypeConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        // For example, a date of 1000 ms after 1970 is stored as 1000.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static AccessLogEntry.AccessLogStatusEnum fromString(String value) {
        // valueOf throws IllegalArgumentException for a name with no matching constant, for
        // example a renamed one, so such a row cannot be read.
        return value == null ? null : AccessLogEntry.AccessLogStatusEnum.valueOf(value);
    }

    @TypeConverter
    public static String accessLogEntryEnumToString(AccessLogEntry.AccessLogStatusEnum status) {
        return status == null ? null : status.name();
    }
}
