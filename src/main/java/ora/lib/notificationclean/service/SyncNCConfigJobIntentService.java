/*
 * Reconciles the saved per-app config table with the apps that currently have a launcher activity.
 * It first queries every MAIN/LAUNCHER activity, then reads all package_name values from
 * notification_clean_config into a set. That set is grown with newly seen packages, each of which
 * gets a config through NotificationConfigManager. It is then shrunk by the installed set, so only
 * stale entries remain for removal.
 */
package ora.lib.notificationclean.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.CollectionUtils2;

import notificationcore.NotificationConfigManager;
import notificationcore.NotificationLogs;

import database.NotificationDatabaseHelper;

import support.JobWorkService;

public class SyncNCConfigJobIntentService extends JobWorkService {
    public static final Logger logger = new Logger("SyncNCConfigJobIntentService");

    @Override
    public final void onHandleWork(Intent intent) {
        Context context = getApplicationContext();
        NotificationConfigManager configManager = NotificationConfigManager.getInstance(context);

        // 获取已安装的应用程序
        PackageManager pm = getPackageManager();
        Intent getAppIntent = new Intent();
        getAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        getAppIntent.setAction(Intent.ACTION_MAIN);
        // One entry comes back per launcher activity, so a package with several launcher
        // activities appears more than once; the sets below absorb the duplicates.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(getAppIntent, 0);

        // 获取之前保存的配置
        Logger notificationLogger = NotificationLogs.logger;
        Set<String> settedPackageNames = new HashSet<>();
        SQLiteOpenHelper dbHelper = NotificationDatabaseHelper.getInstance(context);
        context.getApplicationContext();
        Cursor cursor = dbHelper.getReadableDatabase()
                .query("notification_clean_config", null, null, null, null, null, "package_name ASC", null);
        int packageNameIndex = cursor.getColumnIndex("package_name");
        cursor.getColumnIndex("intercept_type");
        // If reading fails, the cursor is still closed, a close failure is attached as suppressed,
        // and the original error is rethrown; the normal path closes it after the loop.
        try {
            if (cursor.moveToFirst()) {
                do {
                    settedPackageNames.add(cursor.getString(packageNameIndex));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        cursor.close();

        // 批量添加新应用
        Set<String> installedPackageNames = new HashSet<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String installedPackageName = resolveInfo.activityInfo.packageName;

            installedPackageNames.add(installedPackageName);
            if (!settedPackageNames.contains(installedPackageName)) {
                configManager.addConfig(installedPackageName);

                // Recording the package right after addConfig keeps a second launcher activity of
                // the same package from adding another config.
                settedPackageNames.add(installedPackageName);
            }
        }

        // 卸载的应用就从配置表里面删除掉
        settedPackageNames.removeAll(installedPackageNames);
        if (!CollectionUtils2.isEmpty(settedPackageNames)) {
            logger.debug("remove uninstalled package configs");
            Iterator<String> iterator = settedPackageNames.iterator();
            while (iterator.hasNext()) {
                configManager.removeConfig(iterator.next());
            }
        }
    }
}
