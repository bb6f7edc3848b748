package com.ironsource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import applock.ui.adapter.BreakInAlertsAdapter;
import lockcore.BreakInAlertManager;
import model.BreakInAlertItem;
import ora.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;
import ora.lib.applock.ui.presenter.BreakInAlertsAfterUnlockPresenter;

/**
 * Worker task by type: 3 reads the break-in alerts taken since the alerts were last viewed, newest
 * first, and shows them on the after-unlock screen (target is its presenter); older alerts are
 * offered through the "check more" row.
 */
public final class LoadNewBreakInAlertsTask implements Runnable {
    public final Object target;
    public final int type;

    public LoadNewBreakInAlertsTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        BreakInAlertsAfterUnlockPresenter presenter = (BreakInAlertsAfterUnlockPresenter) target;
        BreakInAlertManager manager = presenter.manager;
        if (manager == null) {
            return;
        }
        long viewedTime = manager.context.getSharedPreferences("app_lock", Context.MODE_PRIVATE)
                .getLong("break_in_alerts_viewed_time", 0L);
        SQLiteDatabase db = manager.reportDao.dbHelper.getReadableDatabase();
        PackageManager packageManager = manager.context.getPackageManager();
        BreakInAlertsAdapter.AlertListData data = new BreakInAlertsAdapter.AlertListData();
        data.items = new ArrayList<BreakInAlertItem>();
        Cursor cursor = db.query("break_in_report", null, "timestamp > ?",
                new String[]{String.valueOf(viewedTime)}, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                BreakInAlertItem item = new BreakInAlertItem();
                item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                item.time = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                item.photoPath = cursor.getString(cursor.getColumnIndexOrThrow("photo_path"));
                item.packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
                if (item.packageName != null) {
                    try {
                        item.appName = packageManager.getApplicationLabel(
                                packageManager.getApplicationInfo(item.packageName, 0)).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                        item.appName = item.packageName;
                    }
                }
                data.items.add(item);
            }
        } finally {
            cursor.close();
        }
        data.hasMore = DatabaseUtils.queryNumEntries(db, "break_in_report") > data.items.size();
        presenter.handler.post(() -> {
            BreakInAlertsAfterUnlockActivity view = (BreakInAlertsAfterUnlockActivity) presenter.view;
            if (view != null) {
                view.showBreakInAlerts(data);
            }
        });
    }
}
