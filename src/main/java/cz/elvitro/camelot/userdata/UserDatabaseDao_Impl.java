/*
 * Keeps one settings record (UserData) and an access log (AccessLogEntry) in SQLite through Room,
 * all on the one RoomDatabase passed in. The constructor builds reusable statement helpers up
 * front: insert and update helpers for UserData, insert and delete helpers for log entries, and
 * one shared statement that empties the log. Every write method runs its helper inside a begin,
 * mark-successful, end transaction, so an exception leaves the data unchanged. Reads run a plain
 * query, copy cursor columns onto new entity objects and close the cursor in a finally block.
 * Dates, booleans and the log status are stored as numbers or text, and each read reverses that
 * mapping.
 */
package cz.elvitro.camelot.userdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabaseDao_Impl implements UserDatabaseDao {
  // Shared database handle; every helper below is created against it, and every method opens its
  // transaction or query on it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfUserData;

  private final EntityInsertionAdapter __insertionAdapterOfAccessLogEntry;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccessLogEntry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserData;

  // One compiled statement reused across calls to deleteLog; each acquire must be matched by a
  // release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLog;

  public UserDatabaseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR ABORT means a constraint conflict, such as an existing key, makes the insert fail with an
    // error instead of replacing the row.
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered from 1 in column order, and bind below must use the same
        // indexes; adding a column means changing both.
        return "INSERT OR ABORT INTO `UserData`(`uid`,`erase_clipboard`,`last_backup_date`,`last_backup_id`,`last_backup_size`,`logout_timeout`,`passcode_next_attempt`,`passcode_wrong_attempt`,`session_expiration`,`show_tutorial`,`theme_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // uid and passcodeWrongAttempt are bound with no null check, unlike the nullable fields
        // that follow.
        stmt.bindLong(1, value.uid);
        final Integer _tmp;
        // A nullable Boolean becomes 1 for true, 0 for false and SQL NULL for null, so the stored
        // value keeps all three states.
        _tmp = value.eraseClipboard == null ? null : (value.eraseClipboard ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        // Dates go through dateToTimestamp; a null result is stored as NULL, not as 0.
        _tmp_1 = DbFieldTypeConverters.dateToTimestamp(value.lastBackupDate);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.lastBackupId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastBackupId);
        }
        if (value.lastBackupSize == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.lastBackupSize);
        }
        if (value.logoutTimeout == null) {
          stmt.bindNull(6);
        } else {
          // logoutTimeout is the only field stored as a floating-point value.
          stmt.bindDouble(6, value.logoutTimeout);
        }
        final Long _tmp_2;
        _tmp_2 = DbFieldTypeConverters.dateToTimestamp(value.passcodeNextAttempt);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        stmt.bindLong(8, value.passcodeWrongAttempt);
        final Long _tmp_3;
        _tmp_3 = DbFieldTypeConverters.dateToTimestamp(value.sessionExpiration);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.showTutorial == null ? null : (value.showTutorial ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        if (value.themeId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.themeId);
        }
      }
    };
    this.__insertionAdapterOfAccessLogEntry = new EntityInsertionAdapter<AccessLogEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new entry whose uid was never set does not
        // store 0; a uid such as 5 is passed through unchanged.
        return "INSERT OR ABORT INTO `AccessLogEntry`(`uid`,`status`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLogEntry value) {
        stmt.bindLong(1, value.uid);
        final String _tmp;
        // The status enum is stored as the text the converter returns; a null result becomes NULL.
        _tmp = DbFieldTypeConverters.accessLogEntryEnumToString(value.status);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DbFieldTypeConverters.dateToTimestamp(value.date);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    // Deletion matches on uid alone, so the other fields of the passed entry play no part.
    this.__deletionAdapterOfAccessLogEntry = new EntityDeletionOrUpdateAdapter<AccessLogEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccessLogEntry` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLogEntry value) {
        stmt.bindLong(1, value.uid);
      }
    };
    // uid is bound twice, once in SET and once in WHERE. If no row has that uid, nothing changes
    // and no error is raised.
    this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserData` SET `uid` = ?,`erase_clipboard` = ?,`last_backup_date` = ?,`last_backup_id` = ?,`last_backup_size` = ?,`logout_timeout` = ?,`passcode_next_attempt` = ?,`passcode_wrong_attempt` = ?,`session_expiration` = ?,`show_tutorial` = ?,`theme_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.uid);
        final Integer _tmp;
        _tmp = value.eraseClipboard == null ? null : (value.eraseClipboard ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DbFieldTypeConverters.dateToTimestamp(value.lastBackupDate);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.lastBackupId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastBackupId);
        }
        if (value.lastBackupSize == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.lastBackupSize);
        }
        if (value.logoutTimeout == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.logoutTimeout);
        }
        final Long _tmp_2;
        _tmp_2 = DbFieldTypeConverters.dateToTimestamp(value.passcodeNextAttempt);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        stmt.bindLong(8, value.passcodeWrongAttempt);
        final Long _tmp_3;
        _tmp_3 = DbFieldTypeConverters.dateToTimestamp(value.sessionExpiration);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.showTutorial == null ? null : (value.showTutorial ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        if (value.themeId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.themeId);
        }
        // The twelfth placeholder is the WHERE key. It must match index 12 in the query, or the
        // update would target the wrong row.
        stmt.bindLong(12, value.uid);
      }
    };
    this.__preparedStmtOfDeleteLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every log row is removed.
        final String _query = "DELETE FROM accesslogentry";
        return _query;
      }
    };
  }

  @Override
  public void createUserData(final UserData userData) {
    // If setTransactionSuccessful is not reached because insert throws, endTransaction rolls the
    // write back.
    db.beginTransaction();
    try {
      __insertionAdapterOfUserData.insert(userData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertLog(final AccessLogEntry logEntry) {
    db.beginTransaction();
    try {
      __insertionAdapterOfAccessLogEntry.insert(logEntry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLogEntry(final AccessLogEntry logEntry) {
    db.beginTransaction();
    try {
      // handle returns a count of affected rows that is ignored here, so deleting an entry that is
      // not stored fails silently.
      __deletionAdapterOfAccessLogEntry.handle(logEntry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void saveUserData(final UserData userData) {
    db.beginTransaction();
    try {
      // As with deletion, an update that matches no row is not reported to the caller.
      __updateAdapterOfUserData.handle(userData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteLog() {
    // The statement is taken before the transaction and released in finally after it ends, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLog.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteLog.release(_stmt);
    }
  }

  @Override
  public UserData getUserData() {
    // LIMIT 1 with no ORDER BY reads a single row. If the table held several, which one comes back
    // is not fixed.
    final String _sql = "SELECT * FROM userdata LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column lookups throw if the schema lacks a name, so a mismatch fails before any field is
      // read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfEraseClipboard = _cursor.getColumnIndexOrThrow("erase_clipboard");
      final int _cursorIndexOfLastBackupDate = _cursor.getColumnIndexOrThrow("last_backup_date");
      final int _cursorIndexOfLastBackupId = _cursor.getColumnIndexOrThrow("last_backup_id");
      final int _cursorIndexOfLastBackupSize = _cursor.getColumnIndexOrThrow("last_backup_size");
      final int _cursorIndexOfLogoutTimeout = _cursor.getColumnIndexOrThrow("logout_timeout");
      final int _cursorIndexOfPasscodeNextAttempt = _cursor.getColumnIndexOrThrow("passcode_next_attempt");
      final int _cursorIndexOfPasscodeWrongAttempt = _cursor.getColumnIndexOrThrow("passcode_wrong_attempt");
      final int _cursorIndexOfSessionExpiration = _cursor.getColumnIndexOrThrow("session_expiration");
      final int _cursorIndexOfShowTutorial = _cursor.getColumnIndexOrThrow("show_tutorial");
      final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
      final UserData _result;
      // An empty table makes moveToFirst false, so the method returns null rather than a default
      // object.
      if(_cursor.moveToFirst()) {
        _result = new UserData();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEraseClipboard)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEraseClipboard);
        }
        // Any non-zero integer reads as true; for example, 2 gives true, and NULL stays null.
        _result.eraseClipboard = _tmp == null ? null : _tmp != 0;
        final java.util.Date _tmp_1;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastBackupDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastBackupDate);
        }
        // The converter receives null for a NULL column and decides what Date, if any, that
        // becomes.
        _tmp_1 = DbFieldTypeConverters.fromTimestamp(_tmp_2);
        _result.lastBackupDate = _tmp_1;
        // Text columns are read without an isNull check, since getString yields null for a NULL
        // value.
        _result.lastBackupId = _cursor.getString(_cursorIndexOfLastBackupId);
        if (_cursor.isNull(_cursorIndexOfLastBackupSize)) {
          _result.lastBackupSize = null;
        } else {
          _result.lastBackupSize = _cursor.getLong(_cursorIndexOfLastBackupSize);
        }
        if (_cursor.isNull(_cursorIndexOfLogoutTimeout)) {
          _result.logoutTimeout = null;
        } else {
          _result.logoutTimeout = _cursor.getDouble(_cursorIndexOfLogoutTimeout);
        }
        final java.util.Date _tmp_3;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPasscodeNextAttempt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPasscodeNextAttempt);
        }
        _tmp_3 = DbFieldTypeConverters.fromTimestamp(_tmp_4);
        _result.passcodeNextAttempt = _tmp_3;
        _result.passcodeWrongAttempt = _cursor.getInt(_cursorIndexOfPasscodeWrongAttempt);
        final java.util.Date _tmp_5;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSessionExpiration)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSessionExpiration);
        }
        _tmp_5 = DbFieldTypeConverters.fromTimestamp(_tmp_6);
        _result.sessionExpiration = _tmp_5;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfShowTutorial)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfShowTutorial);
        }
        _result.showTutorial = _tmp_7 == null ? null : _tmp_7 != 0;
        // Each field is read by the index looked up above, not by position, so column order in the
        // table does not matter.
        _result.themeId = _cursor.getString(_cursorIndexOfThemeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released only after the cursor is closed, returning it to Room's pool.
      _statement.release();
    }
  }

  @Override
  public List<AccessLogEntry> getLog() {
    // Newest entries come first; in SQLite a descending sort places NULL dates after all dated
    // rows.
    final String _sql = "SELECT * FROM accesslogentry ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is sized from the row count, and an empty table gives an empty list, never null.
      final List<AccessLogEntry> _result = new ArrayList<AccessLogEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccessLogEntry _item;
        _item = new AccessLogEntry();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final AccessLogEntry.AccessLogStatusEnum _tmp;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        // The stored text is passed to fromString even when it is NULL, so that converter handles
        // the null case.
        _tmp = DbFieldTypeConverters.fromString(_tmp_1);
        _item.status = _tmp;
        final java.util.Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
        }
        // Dates are read the same way as in getUserData: NULL becomes a null Long before
        // conversion.
        _tmp_2 = DbFieldTypeConverters.fromTimestamp(_tmp_3);
        _item.date = _tmp_2;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
