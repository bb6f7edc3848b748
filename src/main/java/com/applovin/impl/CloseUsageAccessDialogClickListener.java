package com.applovin.impl;

import android.content.DialogInterface;

import ora.lib.applock.ui.activity.AppLockMainActivity;

/** Dialog button by type: 1 closes the app lock's usage access request for now. */
public final class CloseUsageAccessDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public CloseUsageAccessDialogClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            default:
                AppLockMainActivity.GrantUsageAccessDialogFragment fragment = (AppLockMainActivity.GrantUsageAccessDialogFragment) target;
                fragment.dismissSafely(fragment.getActivity());
                break;
        }
    }
}
