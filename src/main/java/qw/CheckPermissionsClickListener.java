package qw;

import android.content.Intent;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

/** The app sheet's "Permissions" row: opens the permission manager's page for that app. */
public final class CheckPermissionsClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String appName;
    public final String packageName;

    public CheckPermissionsClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity, String appName, String packageName) {
        this.sheet = sheet;
        this.activity = activity;
        this.appName = appName;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
        Intent intent = new Intent(activity, AppPermissionsActivity.class);
        intent.putExtra("app_name", appName);
        intent.putExtra("package_name", packageName);
        activity.startActivity(intent);
    }
}
