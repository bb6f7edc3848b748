package gx;

import android.content.Intent;
import android.view.View;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** A row of the app info sheet: kind 1 scans the app for viruses; the sheet closes first. */
public final class AppActionClickListener implements View.OnClickListener {

    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String packageName;
    public final int kind;

    public AppActionClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity,
                                  String packageName, int kind) {
        this.sheet = sheet;
        this.activity = activity;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismissAllowingStateLoss();
        Intent intent = new Intent(activity, AntivirusAppsActivity.class);
        intent.putExtra("avsa://package_name", packageName);
        activity.startActivity(intent);
    }
}
