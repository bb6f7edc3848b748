package com.ironsource;

import android.database.Cursor;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import contract.BreakInAlertListView;

import ora.lib.applock.ui.presenter.BreakInAlertListPresenter;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

/**
 * Task by type: 2 reads the break-in alerts on a worker thread and hands them to the list view
 * (target is its presenter); 3 shows the guide over the notification access settings the
 * notification cleaner just opened (target is that activity).
 */
public final class zk_2 implements Runnable {
    public final Object target;
    public final int type;

    public zk_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                final BreakInAlertListPresenter presenter = (BreakInAlertListPresenter) target;
                final Cursor cursor = presenter.manager.reportDao.dbHelper.getReadableDatabase()
                        .query("break_in_report", null, null, null, null, null, "_id DESC");
                presenter.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BreakInAlertListView view = (BreakInAlertListView) presenter.view;
                        // The view may have been dropped while the alerts were read.
                        if (view == null) {
                            cursor.close();
                            return;
                        }
                        view.onAlertsLoaded(cursor);
                    }
                });
                break;
            default:
                CommonGuideDialogActivity.showGuide(CommonGuideDialogActivity.TYPE_FIND_AND_ENABLE, (TelsaRaMainActivity) target);
                break;
        }
    }
}
