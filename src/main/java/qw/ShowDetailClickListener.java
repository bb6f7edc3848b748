package qw;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/** The app sheet's "Details" row: opens the system's app info page. */
public final class ShowDetailClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String packageName;

    public ShowDetailClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity, String packageName) {
        this.sheet = sheet;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // No settings page for this package.
        }
    }
}
