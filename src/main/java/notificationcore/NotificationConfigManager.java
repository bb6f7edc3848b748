package notificationcore;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import database.NotificationDatabaseHelper;

/**
 * Keeps which apps the notification cleaner intercepts, in the notification_clean_config table,
 * and the original tap actions of the notifications it has taken.
 */
public final class NotificationConfigManager {
    public static final int INTERCEPT_TYPE_WHITELIST = 0;
    public static final int INTERCEPT_TYPE_INTERCEPT = 1;

    @SuppressLint("StaticFieldLeak")
    private static volatile NotificationConfigManager instance;

    public final Context context;
    /**
     * The tap actions of taken notifications, by "package://notificationId:id".
     */
    public final HashMap pendingIntentMap = new HashMap();

    private NotificationConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationConfigManager.class) {
                if (instance == null) {
                    instance = new NotificationConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Adds an app whose notifications the cleaner intercepts.
     */
    public void addConfig(String packageName) {
        SQLiteDatabase db = NotificationDatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("intercept_type", INTERCEPT_TYPE_INTERCEPT);
        db.insert("notification_clean_config", null, values);
    }

    /**
     * Sets whether the cleaner intercepts the app; a whitelisted app keeps its row, so the sync job
     * keeps the choice.
     */
    public void setIntercepted(String packageName, boolean intercepted) {
        SQLiteDatabase db = NotificationDatabaseHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("intercept_type", intercepted ? INTERCEPT_TYPE_INTERCEPT : INTERCEPT_TYPE_WHITELIST);
        db.insertWithOnConflict("notification_clean_config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeConfig(String packageName) {
        SQLiteDatabase db = NotificationDatabaseHelper.getInstance(context).getWritableDatabase();
        db.delete("notification_clean_config", "package_name = ?", new String[]{packageName});
    }
}
