package com.vungle.ads.internal.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;

/** The app manager's title bar button that opens the backup manager (target is the activity). */
public final class b_2 implements View.OnClickListener {
    public final Object target;

    public b_2(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, AppBackupManagerActivity.class));
    }
}
