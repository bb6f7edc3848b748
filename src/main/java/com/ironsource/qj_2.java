package com.ironsource;

import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;

import qx.AccessPermissionHelper;

/**
 * Delayed task by type: 1 plays the antivirus completion animation over the result (target is
 * AntivirusMainActivity); 2 asks again for the float window permission the app lock screen still
 * lacks (target is AppLockMainActivity).
 */
public final class qj_2 implements Runnable {
    public final Object target;
    public final int type;

    public qj_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: {
                AntivirusMainActivity activity = (AntivirusMainActivity) target;
                activity.taskCompleteView.setVisibility(View.VISIBLE);
                activity.taskCompleteView.playAnimation();
                break;
            }
            default: {
                AppLockMainActivity activity = (AppLockMainActivity) target;
                if (!AccessPermissionHelper.isFloatWindowGranted(activity)
                        && activity.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                    new AppLockMainActivity.GrantFloatWindowDialogFragment().showSafely(activity, "GrantFloatWindowDialogFragment");
                }
                break;
            }
        }
    }
}
