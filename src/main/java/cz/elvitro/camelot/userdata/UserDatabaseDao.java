/*
 * Room DAO for the single settings row and for the access log.
 */
package cz.elvitro.camelot.userdata;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Access to the settings row and the access log; implemented by UserDatabaseDao_Impl.
 */
@Dao
public interface UserDatabaseDao {
    @Insert
    void createUserData(UserData userData);

    @Update
    void saveUserData(UserData userData);

    /**
     * Without ORDER BY, several rows would come back in no set order; AppDatabase keeps one, and
     * null means none yet.
     */
    @Query("SELECT * FROM userdata LIMIT 1")
    UserData getUserData();

    @Insert
    void insertLog(AccessLogEntry logEntry);

    @Delete
    void deleteLogEntry(AccessLogEntry logEntry);

    @Query("DELETE FROM accesslogentry")
    void deleteLog();

    /**
     * Newest first; rows with a null date sort last, because SQLite orders NULL lowest.
     */
    @Query("SELECT * FROM accesslogentry ORDER BY date DESC")
    List<AccessLogEntry> getLog();
}
