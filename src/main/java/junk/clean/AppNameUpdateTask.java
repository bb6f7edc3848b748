/*
 * Brings the stored table of package names and app names in line with the installed app list in a
 * background task. doInBackground reads the app list and the whole package_to_name table into a
 * map, updates rows whose stored name differs, then inserts apps that have no stored name inside
 * one transaction. The Boolean result reaches onPostExecute, which records the scan time in the
 * "main" preferences only when it is true and a context holder is set. Updates and inserts both go
 * through the AppNameDbHelper owned by appNameDb.
 */
package junk.clean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ironsource.ok_2;

import core.AppNameDb;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import util.CollectionUtils2;

import appmanagercore.AppListLoader;

import ora.clean.ui.presenter.MainPresenter;

import app.key.AppInfoKey;

import appnamedb.AppNameDbHelper;

import tasks.BaseAsyncTask;

public final class AppNameUpdateTask extends BaseAsyncTask {

    public static final Logger logger = Logger.forClass(AppNameUpdateTask.class);

    /**
     * Supplies, through its field a, the Context used to write the scan time; while null,
     * onPostExecute records nothing.
     */
    public ok_2 contextHolder;

    @SuppressLint("StaticFieldLeak")
    public final Context appContext;

    public final AppNameDb appNameDb;

    public AppNameUpdateTask(Context context) {
        this.appContext = context.getApplicationContext();
        this.appNameDb = new AppNameDb(appContext);
    }

    @Override
    public final void onPostExecute(Object obj) {
        if (this.contextHolder != null) {
            // A false result comes only from a failed insert batch and leaves the stored scan time
            // unchanged.
            if (((Boolean) obj)) {
                Context ctx = (Context) this.contextHolder.a;
                long currentTime = System.currentTimeMillis();
                SharedPreferences sp = ctx.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sp != null) {
                    editor = sp.edit();
                }
                if (editor != null) {
                    editor.putLong("last_scan_app_name_time", currentTime);
                    editor.apply();
                }

                MainPresenter.LOG.debug("Insert app name into db complete");
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Load all AppInfoKey from AppListLoader
        ArrayList appInfoKeyList = AppListLoader.getInstance(this.appContext).loadAppInfos();

        // Nothing to do if the app list is empty
        if (CollectionUtils2.isEmpty(appInfoKeyList)) {
            // Returning true still lets onPostExecute record the scan time.
            return true;
        }

        ArrayList arrayList = new ArrayList();

        // Generate a HashMap<String, String> which maps package name to app name from app name database
        AppNameDbHelper helper = this.appNameDb.helper;
        HashMap map = new HashMap();
        // The whole table is read with no selection, so each stored row becomes one map entry; a
        // package stored twice keeps the last name read.
        SQLiteDatabase db = helper.dbHelper.getReadableDatabase();

        Cursor cursor = db.query("package_to_name",
                new String[]{"app_name", "package_name"},
                null, null, null, null, null, null
        );

        try {
            int app_name_index = cursor.getColumnIndex("app_name");
            int package_name_index = cursor.getColumnIndex("package_name");

            if (cursor.moveToFirst()) {
                do {
                    String app_name = cursor.getString(app_name_index);
                    String package_name = cursor.getString(package_name_index);

                    map.put(package_name, app_name);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // On a read error the cursor is closed here, any close failure is attached as
            // suppressed to the original error, and that error is rethrown; on success the cursor
            // is closed after the block.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        cursor.close();

        boolean success;
        String packageName, appName, storedName;
        AppInfoKey appInfoKey;

        // Check inconsistent app name data between the app list and database
        if (!map.isEmpty()) {
            // Example: apps a named Maps, b named Mail and c with an empty name, against stored
            // rows {a: Map}, update a to Maps in place, queue b for insert and skip c. An app
            // whose name is null is neither updated nor queued.
            for (Object item : appInfoKeyList) {
                appInfoKey = (AppInfoKey) item;
                appName = appInfoKey.name;
                packageName = appInfoKey.packageName;
                storedName = (String) map.get(packageName);

                if (TextUtils.isEmpty(storedName)) {
                    if (!TextUtils.isEmpty(appName)) {
                        arrayList.add(appInfoKey);
                    }
                } else if (appName != null && !storedName.equals(appName)) {
                    // Each update runs on its own, outside the insert transaction, and a failed
                    // update is only logged; it does not change the result.
                    success = helper.updateAppName(appInfoKey.name, packageName);

                    // Update app name for packageName
                    if (!success) {
                        StringBuilder sb = new StringBuilder("Update app name failed, app name: ");
                        sb.append(appInfoKey.name);
                        sb.append(", package name: ");
                        sb.append(packageName);
                        logger.error(sb.toString(), null);
                    }
                }
            }

            // From here the list holds only the queued apps. When the table was empty this step is
            // skipped and the full app list is inserted, including apps with an empty or null
            // name.
            appInfoKeyList = arrayList;
        }

        // Nothing to insert if no app is missing from the database
        if (CollectionUtils2.isEmpty(appInfoKeyList)) {
            return true;
        }

        if (CollectionUtils2.isEmpty(appInfoKeyList)) {
            success = true;
            if (!success) {
                logger.error("Insert package name and app name failed", null);
            }

            return success;
        }

        // All inserts share one transaction, so they are committed together or not at all.
        SQLiteDatabase writableDb = helper.dbHelper.getWritableDatabase();
        writableDb.beginTransaction();

        success = true;
        try {
            for (Object item : appInfoKeyList) {
                AppInfoKey newKey = (AppInfoKey) item;
                String newName = newKey.name;
                String newPackageName = newKey.packageName;

                // Insert new app name for packageName which does not exist in database before
                boolean inserted = helper.insertAppName(newName, newPackageName);

                // Stop at the first failed insert, the transaction is then not committed
                if (!inserted) {
                    StringBuilder sb = new StringBuilder("Insert data failed, app name: ");
                    sb.append(newKey.name);
                    sb.append(", package name: ");
                    sb.append(newPackageName);
                    AppNameDbHelper.logger.error(sb.toString(), null);

                    success = false;
                    break;
                }
            }

            if (success) {
                writableDb.setTransactionSuccessful();
            }
        } finally {
            // endTransaction sits in finally so an insert that throws still closes the
            // transaction, without commit, before the exception leaves the method.
            writableDb.endTransaction();
        }

        if (!success) {
            logger.error("Insert package name and app name failed", null);
        }

        return success;
    }
}
