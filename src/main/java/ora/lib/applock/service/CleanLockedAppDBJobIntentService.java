package ora.lib.applock.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import lockcore.AppLockManager;

import logging.Logger;

import support.JobWorkService;

/**
 * Background work that drops the locked-app records of packages no longer installed.
 */
public class CleanLockedAppDBJobIntentService extends JobWorkService {
    public static final Logger logger = Logger.forClass(CleanLockedAppDBJobIntentService.class);

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        SQLiteDatabase db = AppLockManager.getInstance(this).databaseHelper.openHelper.getWritableDatabase();
        List<String> packageNames = new ArrayList<>();
        try (Cursor cursor = db.query("locked_app", new String[]{"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packageNames.add(cursor.getString(0));
            }
        }
        PackageManager packageManager = getPackageManager();
        for (String packageName : packageNames) {
            try {
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                int deleted = db.delete("locked_app", "package_name = ?", new String[]{packageName});
                logger.info("Remove uninstalled locked app " + packageName + ", rows: " + deleted);
            }
        }
    }
}
