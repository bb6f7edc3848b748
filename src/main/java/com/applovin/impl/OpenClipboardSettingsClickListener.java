package com.applovin.impl;

import android.content.Intent;
import android.view.View;

import ora.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import ora.lib.clipboardmanager.ui.activity.ClipboardManagerSettingsActivity;

/** Opens the clipboard manager's settings from its title bar. */
public final class OpenClipboardSettingsClickListener implements View.OnClickListener {
    public final Object a;

    public OpenClipboardSettingsClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        ClipboardManagerActivity activity = (ClipboardManagerActivity) a;
        activity.startActivity(new Intent(activity, ClipboardManagerSettingsActivity.class));
    }
}
