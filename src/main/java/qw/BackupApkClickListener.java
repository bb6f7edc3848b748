package qw;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import storageaccess.AllFilesAccessHelper;

/** The app sheet's "Backup APK" row: backs up that one app, asking for file access when needed. */
public final class BackupApkClickListener implements View.OnClickListener {
    public final AppManagerActivity.AppInfoSheet sheet;
    public final AppManagerActivity activity;
    public final String packageName;

    public BackupApkClickListener(AppManagerActivity.AppInfoSheet sheet, AppManagerActivity activity, String packageName) {
        this.sheet = sheet;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        sheet.dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            activity.pendingOperation = new AppManagerActivity.PendingOperation(packageName, null);
            try {
                AllFilesAccessHelper.requestPermission(activity, 1647, true);
            } catch (Exception e) {
                activity.pendingOperation = null;
            }
            return;
        }
        activity.presenterHolder.getPresenter().backupApp(packageName);
    }
}
