package shredder.listener;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import analytics.Analytics;
import ora.lib.appmanager.ui.activity.AppBackupManagerActivity;

/** The backup result dialog's "Check" button (type 1): opens the list of backed-up APKs. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public DialogClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (type != 1 || fragment.getContext() == null) {
            return;
        }
        Analytics.getInstance().sendEvent("CLK_AM_BackupManager", null);
        fragment.startActivity(new Intent(fragment.getContext(), AppBackupManagerActivity.class));
    }
}
