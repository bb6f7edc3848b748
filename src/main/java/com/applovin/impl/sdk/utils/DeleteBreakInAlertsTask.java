package com.applovin.impl.sdk.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import contract.BreakInAlertListView;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;

/**
 * Worker task by type: 2 deletes the selected break-in alerts (second maps each alert id to its
 * photo path) with their photos, then hands the remaining alerts to the list view.
 */
public final class DeleteBreakInAlertsTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DeleteBreakInAlertsTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                final BreakInAlertListPresenter presenter = (BreakInAlertListPresenter) first;
                HashMap selected = (HashMap) second;
                SQLiteDatabase db = presenter.manager.reportDao.dbHelper.getWritableDatabase();
                for (Object o : selected.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (db.delete("break_in_report", "_id = ?", new String[]{String.valueOf(entry.getKey())}) > 0
                            && entry.getValue() != null) {
                        new File((String) entry.getValue()).delete();
                    }
                }
                final Cursor cursor = db.query("break_in_report", null, null, null, null, null, "_id DESC");
                presenter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BreakInAlertListView view = (BreakInAlertListView) presenter.view;
                        if (view == null) {
                            cursor.close();
                            return;
                        }
                        view.onAlertsLoaded(cursor);
                    }
                });
                break;
        }
    }
}
