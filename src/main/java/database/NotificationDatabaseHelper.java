package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The notification cleaner's database: which apps' notifications are intercepted. */
public final class NotificationDatabaseHelper extends BaseDatabaseHelper {
    private static volatile NotificationDatabaseHelper instance;

    private NotificationDatabaseHelper(Context context) {
        super(context, "notification_clean.db", 1);
    }

    public static NotificationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationDatabaseHelper.class) {
                if (instance == null) {
                    instance = new NotificationDatabaseHelper(context);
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
                db.execSQL("CREATE TABLE IF NOT EXISTS notification_clean_config ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "package_name TEXT NOT NULL UNIQUE, "
                        + "intercept_type INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int existingVersion) {
            }
        });
    }
}
