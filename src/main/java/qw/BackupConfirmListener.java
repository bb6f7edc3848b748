package qw;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;

import java.util.HashSet;

import ora.lib.appmanager.ui.activity.AppManagerActivity;
import storageaccess.AllFilesAccessHelper;

/**
 * Confirms backing up the selected apps. Backups are written to shared storage, so on API 30 and
 * up all-files access is asked for first; the backup then resumes from onActivityResult (1647).
 */
public final class BackupConfirmListener implements DialogInterface.OnClickListener {
    public final AppManagerActivity.BackupConfirmDialog dialog;

    public BackupConfirmListener(AppManagerActivity.BackupConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        AppManagerActivity activity = (AppManagerActivity) dialog.getActivity();
        if (activity == null || activity.selectedPackages == null || activity.selectedPackages.isEmpty()) {
            return;
        }
        HashSet<String> packages = new HashSet<>(activity.selectedPackages);
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            activity.pendingOperation = new AppManagerActivity.PendingOperation(null, packages);
            try {
                AllFilesAccessHelper.requestPermission(activity, 1647, true);
            } catch (Exception e) {
                activity.pendingOperation = null;
            }
            return;
        }
        activity.presenterHolder.getPresenter().backupApps(packages);
    }
}
