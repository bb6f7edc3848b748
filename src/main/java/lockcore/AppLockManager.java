package lockcore;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import java.util.List;

import eo.ServiceStarter;
import lockconfig.LockSettings;
import lockdb.AppLockDatabaseHelper;
import logging.Logger;
import ora.lib.applock.service.AppLockMonitorService;
import ora.lib.applock.ui.activity.ConfirmLockPatternActivity;
import ora.lib.applock.ui.activity.ConfirmLockPinActivity;

/** The app lock: whether it is on, which apps it locks, and the service that watches for them. */
public final class AppLockManager {

    public static final Logger logger = Logger.forClass(AppLockManager.class);

    private static volatile AppLockManager instance;

    public final Context context;
    /** The locked_app table. */
    public final AppLockDatabaseHelper databaseHelper;

    private AppLockManager(Context context) {
        this.context = context.getApplicationContext();
        this.databaseHelper = new AppLockDatabaseHelper(this.context, AppLockDatabase.getInstance(this.context));
    }

    public static AppLockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockManager.class) {
                if (instance == null) {
                    instance = new AppLockManager(context);
                }
            }
        }
        return instance;
    }

    public void setLockEnabled(boolean enabled) {
        context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit().putBoolean("lock_enabled", enabled).apply();
        org.greenrobot.eventbus.EventBus.getDefault().post(new lockevent.LockEnabledChangedEvent(enabled));
    }

    public void setEnabled(boolean enabled) {
        setLockEnabled(enabled);
    }

    public boolean isLockEnabled() {
        return LockSettings.isLockEnabled(context);
    }

    /** Locks the apps; apps already locked stay as they are. */
    public void addLockedApps(List<String> packageNames) {
        SQLiteDatabase db = databaseHelper.openHelper.getWritableDatabase();
        for (String packageName : packageNames) {
            ContentValues values = new ContentValues();
            values.put("package_name", packageName);
            db.insertWithOnConflict("locked_app", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /** Unlocks the app. */
    public void removeLockedApp(String packageName) {
        databaseHelper.openHelper.getWritableDatabase().delete("locked_app", "package_name = ?", new String[]{packageName});
    }

    /** Package names of the locked apps. */
    public ArrayList<String> getLockedApps() {
        ArrayList<String> packageNames = new ArrayList<>();
        try (Cursor cursor = databaseHelper.openHelper.getReadableDatabase().query("locked_app",
                new String[]{"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packageNames.add(cursor.getString(0));
            }
        }
        return packageNames;
    }

    /** Starts the service that watches which app comes to the front. */
    public void startLockService() {
        Intent intent = new Intent(context, AppLockMonitorService.class);
        ServiceStarter.getInstance(context).startService(intent, true, false,
                success -> logger.debug("Start lock service, success: " + success));
    }

    /**
     * Covers the activity with the confirm screen of the lock type in use (1 pattern, else PIN).
     * purpose, packageName and the flags describe the request for the logs.
     */
    public static void showLockScreen(Activity activity, int purpose, String packageName, boolean fromApp,
            boolean showNegativeButton, boolean finishOnCancel) {
        logger.debug("showLockScreen, purpose: " + purpose + ", package: " + packageName);
        Class<?> confirmActivity = LockSettings.getLockType(activity) == 1
                ? ConfirmLockPatternActivity.class : ConfirmLockPinActivity.class;
        activity.startActivity(new Intent(activity, confirmActivity));
    }
}
