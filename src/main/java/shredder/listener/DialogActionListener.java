/*
 * Handles a dialog button with behaviour picked by the action code given at construction, and
 * casts target to the type that code expects.
 */
package shredder.listener;

import android.content.DialogInterface;
import android.content.Intent;

import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;
import ora.lib.appmanager.ui.activity.AppManagerActivity;
import ora.lib.fileshredder.ui.activity.ShredFileActivity;

import shred.ShredFilePresenter;

import tracking.Analytics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Action 0 expects a ShredFileActivity and cancels the shred through its presenter; every
        // other code expects an AppManagerActivity.BackupResultDialog. A target of the wrong type
        // throws ClassCastException at the cast.
        switch (action) {
            case 0: {
                ShredFileActivity activity = (ShredFileActivity) target;
                ((ShredFilePresenter) activity.presenterDelegate.getPresenter()).cancelShred();
                break;
            }
            default: {
                // Logs the click event, then opens the backup manager screen from the fragment's
                // context.
                AppManagerActivity.BackupResultDialog fragment = (AppManagerActivity.BackupResultDialog) target;
                Analytics.getInstance().sendEvent("CLK_AM_BackupManager", null);
                Intent intent = new Intent(fragment.getContext(), AppBackupManagerActivity.class);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
