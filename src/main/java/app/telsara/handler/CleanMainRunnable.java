/*
 * Runnable with two jobs picked by type. For the main activity, it turns the notification flag on,
 * refreshes the clean manager and updates the screen. For the presenter, it loads all stored
 * entries and posts them to the presenter's handler.
 */
package app.telsara.handler;

import android.view.View;

import com.ironsource.lh;

import java.util.ArrayList;

import cleaner.NotificationCleanManager;
import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import ora.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;
import permission.AccessPermissionHelper;

public final class CleanMainRunnable implements Runnable {

    public CleanMainRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object self = this.target;
        // type 0: target is the main activity; otherwise it is the main presenter
        switch (type) {
            case 0:
                TelsaRaMainActivity activity = (TelsaRaMainActivity) self;
                // The flag and the refresh come before the finishing check, so they happen even
                // while the activity is finishing.
                AccessPermissionHelper.setEnabled("Notification4NC", true);
                NotificationCleanManager.getInstance(activity).refresh();
                // Views change only while the activity is not finishing; the grant-usage view is
                // hidden and the title bar rebuilt.
                if (!activity.isFinishing()) {
                    activity.grantUsageView.setVisibility(View.GONE);
                    activity.setupTitleBar();
                }
                break;
            default:
                NotificationCleanMainPresenter presenter = (NotificationCleanMainPresenter) self;
                // loadAll runs on whatever thread runs this; the result is then posted to the
                // presenter's handler.
                ArrayList dataset = presenter.controller.dataSource.loadAll();
                presenter.handler.post(new lh(2, presenter, dataset));
                break;
        }
    }

    public final int type;
    public final Object target;
}
