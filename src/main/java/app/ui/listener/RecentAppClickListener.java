/*
 * Click handler for the recent-app screen: it calls PermissionRequests.request with the activity
 * and 273, updates ad state, then posts a follow-up task, wrapping a ClearAppOpenSkipRunnable with
 * the label Usage, to the main handler.
 */
package app.ui.listener;

import android.os.Handler;
import android.view.View;

import ads.AdManager;

import com.applovin.impl.mediation.PermissionFollowUpOrReopenTabTask;
import com.facebook.appevents.ClearAppOpenSkipRunnable;

import common.Handlers;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

import permissions.PermissionRequests;

public final class RecentAppClickListener implements View.OnClickListener {

    public final RecentAppMainActivity activity;

    public RecentAppClickListener(RecentAppMainActivity recentAppMainActivity) {
        this.activity = recentAppMainActivity;
    }

    @Override
    public final void onClick(View view) {
        RecentAppMainActivity recentAppMainActivity = this.activity;
        int unusedValue = RecentAppMainActivity.unusedInt;
        PermissionRequests.request(recentAppMainActivity, 273, true);
        AdManager.getInstance().getClass();
        AdManager.update();
        ClearAppOpenSkipRunnable action = new ClearAppOpenSkipRunnable();
        PermissionFollowUpOrReopenTabTask task = new PermissionFollowUpOrReopenTabTask(1, action, "Usage");
        Handler handler = Handlers.MAIN;
        // 60000 ms is one minute; the task is only posted here, so the click returns at once.
        handler.postDelayed(task, 60000L);
    }
}
