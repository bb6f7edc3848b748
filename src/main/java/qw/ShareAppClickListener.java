package qw;

import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app sheet's "Share" row: shares the app's store link. */
public final class ShareAppClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String packageName;

    public ShareAppClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity, String packageName) {
        this.sheet = sheet;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
        activity.shareText("https://play.google.com/store/apps/details?id=" + packageName);
    }
}
