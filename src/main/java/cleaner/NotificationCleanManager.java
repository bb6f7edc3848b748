package cleaner;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.service.notification.NotificationListenerService;

import java.util.ArrayList;

import ora.lib.main.service.AppNotificationListenerService;
import ora.lib.notificationclean.model.JunkNotificationInfo;

/**
 * The notification cleaner: the junk notifications it caught, kept in the junk_notification
 * table, newest first.
 */
public final class NotificationCleanManager {
    private static volatile NotificationCleanManager instance;

    public final Context context;
    public final DataSource dataSource;

    private NotificationCleanManager(Context context) {
        this.context = context.getApplicationContext();
        this.dataSource = new DataSource(this.context);
    }

    public static NotificationCleanManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationCleanManager.class) {
                if (instance == null) {
                    instance = new NotificationCleanManager(context);
                }
            }
        }
        return instance;
    }

    /** Has the notification listener reconnect, as after its access was granted. */
    public void refresh() {
        NotificationListenerService.requestRebind(new ComponentName(context, AppNotificationListenerService.class));
    }

    /** The caught notifications. */
    public static final class DataSource {
        private final SQLiteOpenHelper dbHelper;

        DataSource(Context context) {
            dbHelper = new SQLiteOpenHelper(context, "junk_notification.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS junk_notification (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "package_name TEXT NOT NULL, notification_id INTEGER NOT NULL, title TEXT, content TEXT, "
                            + "time INTEGER NOT NULL, is_read INTEGER NOT NULL DEFAULT 0, category INTEGER NOT NULL DEFAULT 0, "
                            + "priority INTEGER NOT NULL DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }

        public ArrayList<JunkNotificationInfo> loadAll() {
            ArrayList<JunkNotificationInfo> list = new ArrayList<>();
            try (Cursor cursor = dbHelper.getReadableDatabase().query("junk_notification", null, null, null,
                    null, null, "time DESC")) {
                while (cursor.moveToNext()) {
                    JunkNotificationInfo info = new JunkNotificationInfo(cursor.getString(cursor.getColumnIndexOrThrow("package_name")));
                    info.notificationId = cursor.getInt(cursor.getColumnIndexOrThrow("notification_id"));
                    info.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    info.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    info.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                    info.isRead = cursor.getInt(cursor.getColumnIndexOrThrow("is_read")) != 0;
                    info.category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    info.priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority"));
                    list.add(info);
                }
            }
            return list;
        }

        /** Keeps a caught notification; a later one of the same app and id replaces it. */
        public void add(ContentValues values) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("junk_notification", "package_name = ? AND notification_id = ?",
                    new String[] {values.getAsString("package_name"), values.getAsString("notification_id")});
            db.insert("junk_notification", null, values);
        }

        public void delete(JunkNotificationInfo info) {
            dbHelper.getWritableDatabase().delete("junk_notification", "package_name = ? AND notification_id = ?",
                    new String[] {info.packageName, String.valueOf(info.notificationId)});
        }

        public void deleteAll() {
            dbHelper.getWritableDatabase().delete("junk_notification", null, null);
        }
    }
}
