package qw;

import android.content.DialogInterface;

import java.util.ArrayList;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

/**
 * Confirms uninstalling the selected apps: the system uninstall prompt opens for each of them; the
 * prompts stack, and each result refreshes the list.
 */
public final class UninstallConfirmListener implements DialogInterface.OnClickListener {
    public final AppManagerActivity.UninstallConfirmDialog dialog;

    public UninstallConfirmListener(AppManagerActivity.UninstallConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        AppManagerActivity activity = (AppManagerActivity) dialog.getActivity();
        if (activity == null || activity.selectedPackages == null) {
            return;
        }
        for (Object pkg : new ArrayList<Object>(activity.selectedPackages)) {
            if (pkg instanceof String) {
                activity.startUninstall((String) pkg);
            }
        }
    }
}
