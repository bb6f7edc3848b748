package lockcore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.BaseDatabaseHelper;

/** The app lock database: the locked apps and the break-in reports. */
public final class AppLockDatabase extends BaseDatabaseHelper {

    private static volatile AppLockDatabase instance;

    private AppLockDatabase(Context context) {
        super(context, "app_lock.db", 1);
    }

    public static AppLockDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockDatabase.class) {
                if (instance == null) {
                    instance = new AppLockDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void setupCallbacks() {
        addCallback(new Callback() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE, disguise_lock INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `break_in_report` (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "timestamp INTEGER NOT NULL, photo_path TEXT, lock_type INTEGER NOT NULL DEFAULT 0, "
                        + "lock_code TEXT, package_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
