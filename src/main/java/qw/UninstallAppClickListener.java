package qw;

import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app sheet's "Uninstall" row: opens the system uninstall prompt for that app. */
public final class UninstallAppClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String packageName;

    public UninstallAppClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity, String packageName) {
        this.sheet = sheet;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
        activity.startUninstall(packageName);
    }
}
