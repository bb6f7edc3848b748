package com.moloco.sdk.publisher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import ora.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.activity.AboutActivity;
import ora.lib.main.ui.activity.ChooseLanguageActivity;
import ora.lib.main.ui.activity.NotificationSettingActivity;
import ora.lib.main.ui.activity.PrivacyActivity;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

import shredder.listener.ShredDismissAnimatorListener;

import zn.ThinkItem;

/**
 * Handles the rows of the settings screen by row id (target is SettingsActivity), or, after the
 * interstitial, shows the result of a shred that had no failures (target is the shred holder).
 */
public final class SettingsItemClickListener implements ThinkItem.ClickListener, PerformCleanActivity.ResultCallback {
    public final Object target;

    public SettingsItemClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        SettingsActivity activity = (SettingsActivity) target;
        switch (id) {
            case 4:
                activity.startActivity(new Intent(activity, NotificationSettingActivity.class));
                break;
            case 5:
                activity.startActivity(new Intent(activity, AntivirusSettingsActivity.class));
                break;
            case 6:
                activity.startActivity(new Intent(activity, WebBrowserSettingsActivity.class));
                break;
            case 101:
                new SettingsActivity.TemperatureUnitDialogFragment()
                        .show(activity.getSupportFragmentManager(), "TemperatureUnitDialogFragment");
                break;
            case 102:
                activity.startActivity(new Intent(activity, ChooseLanguageActivity.class));
                break;
            case 103:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                break;
            case 104:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case 105:
                SharedPreferences prefs = activity.getSharedPreferences("main", 0);
                Bundle args = new Bundle();
                args.putInt("key_current_mode", prefs == null ? 0 : prefs.getInt("dark_mode", 0));
                SettingsActivity.DarkModeDialogFragment dialog = new SettingsActivity.DarkModeDialogFragment();
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "DarkModeDialogFragment");
                break;
            default:
                break;
        }
    }

    @Override
    public void onContinue() {
        ((ShredDismissAnimatorListener) target).activity.onResumeAction();
    }
}
