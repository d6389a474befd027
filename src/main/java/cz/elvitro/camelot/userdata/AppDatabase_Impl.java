/*
 * Builds the SQLite open helper behind AppDatabase. On first open it creates the UserData and
 * AccessLogEntry tables and records the schema hash; on every open it checks the live tables
 * against the expected columns before Room uses them. The DAO is built on first request and then
 * shared. The columns in createAllTables and onValidateSchema must match each other and the entity
 * fields, or opening fails with the Expected/Found message.
 */
package cz.elvitro.camelot.userdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase in the form Room's compiler writes: it creates and checks the
 * UserData and AccessLogEntry tables and hands out the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table on creation and passed to RoomOpenHelper as both identity
  // hashes, so Room compares it with the stored value when it opens an existing file.
  private static final String IDENTITY_HASH = "b3539358eed076b11e6215a2b6fffe1f";

  // Volatile so that the unlocked first check in dao() sees a fully built DAO that another thread
  // published.
  private volatile UserDatabaseDao _userDatabaseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 here must equal the @Database version; Room uses it to choose between create, open and
    // migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullable columns come from boxed fields, while uid and passcode_wrong_attempt are NOT
        // NULL because their fields are primitive ints. uid has no AUTOINCREMENT, so the settings
        // row keeps the id it was inserted with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`uid` INTEGER NOT NULL, `erase_clipboard` INTEGER, `last_backup_date` INTEGER, `last_backup_id` TEXT, `last_backup_size` INTEGER, `logout_timeout` REAL, `passcode_next_attempt` INTEGER, `passcode_wrong_attempt` INTEGER NOT NULL, `session_expiration` INTEGER, `show_tutorial` INTEGER, `theme_id` TEXT, PRIMARY KEY(`uid`))");
        // Here uid is AUTOINCREMENT, matching autoGenerate on the entity, so each inserted log row
        // gets a new id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccessLogEntry` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `date` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at one row that holds the
        // current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserData`");
        _db.execSQL("DROP TABLE IF EXISTS `AccessLogEntry`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before the invalidation tracker and the builder callbacks run,
        // because both may use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape from the entity gives name, type, not-null flag and primary key
        // position (1 for uid, 0 otherwise). TableInfo.equals compares it with what SQLite
        // reports, so changing a column type or nullability in UserData without a migration makes
        // opening fail.
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(11);
        _columnsUserData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("erase_clipboard", new TableInfo.Column("erase_clipboard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("last_backup_date", new TableInfo.Column("last_backup_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("last_backup_id", new TableInfo.Column("last_backup_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("last_backup_size", new TableInfo.Column("last_backup_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("logout_timeout", new TableInfo.Column("logout_timeout", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("passcode_next_attempt", new TableInfo.Column("passcode_next_attempt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("passcode_wrong_attempt", new TableInfo.Column("passcode_wrong_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("session_expiration", new TableInfo.Column("session_expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("show_tutorial", new TableInfo.Column("show_tutorial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("theme_id", new TableInfo.Column("theme_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        final TableInfo _existingUserData = TableInfo.read(_db, "UserData");
        // A mismatch returns at once, so the AccessLogEntry table is not checked.
        if (! _infoUserData.equals(_existingUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "UserData(cz.elvitro.camelot.userdata.UserData).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessLogEntry = new HashMap<String, TableInfo.Column>(3);
        _columnsAccessLogEntry.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessLogEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessLogEntry.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessLogEntry = new TableInfo("AccessLogEntry", _columnsAccessLogEntry, _foreignKeysAccessLogEntry, _indicesAccessLogEntry);
        final TableInfo _existingAccessLogEntry = TableInfo.read(_db, "AccessLogEntry");
        if (! _infoAccessLogEntry.equals(_existingAccessLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "AccessLogEntry(cz.elvitro.camelot.userdata.AccessLogEntry).\n"
                  + " Expected:\n" + _infoAccessLogEntry + "\n"
                  + " Found:\n" + _existingAccessLogEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, only the two real tables are tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserData","AccessLogEntry");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so both tables are emptied or neither is. The
      // settings row goes too, and getInstance recreates it only when the singleton is first
      // built.
      _db.execSQL("DELETE FROM `UserData`");
      _db.execSQL("DELETE FROM `AccessLogEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then a VACUUM, skipped inside an
      // outer transaction, give the freed pages back to the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDatabaseDao dao() {
    // The fast path reads the volatile field without a lock; the second check inside the lock
    // stops two threads from each building a DAO.
    if (_userDatabaseDao != null) {
      return _userDatabaseDao;
    } else {
      synchronized(this) {
        if(_userDatabaseDao == null) {
          _userDatabaseDao = new UserDatabaseDao_Impl(this);
        }
        return _userDatabaseDao;
      }
    }
  }
}
