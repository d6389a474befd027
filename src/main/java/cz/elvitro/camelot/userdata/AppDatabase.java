package cz.elvitro.camelot.userdata;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import cz.elvitro.camelot.CamelotApplication;

/**
 * The Room database of settings and the access log. Room's builder loads the implementation
 * AppDatabase_Impl by name. The managers query it from the main thread.
 */
@Database(entities = {UserData.class, AccessLogEntry.class}, version = 1, exportSchema = false)
@TypeConverters({DbFieldTypeConverters.class})
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "camelot-userdata";

    private static AppDatabase instance;

    public abstract UserDatabaseDao dao();

    // synchronized so two threads never build two instances or insert the settings row twice.
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            // Main-thread queries are allowed because the check below and the managers run on the
            // calling thread; Room throws otherwise.
            instance = Room.databaseBuilder(CamelotApplication.getContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            // the single settings row is created on the first start
            if (instance.dao().getUserData() == null) {
                instance.dao().createUserData(new UserData());
            }
        }
        return instance;
    }
}
