package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;

/** The empty folder cleaner's title bar settings button (target is its main activity). */
public final class z_2 implements View.OnClickListener {
    public final Object target;

    public z_2(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, EmptyFolderSettingsActivity.class));
    }
}
