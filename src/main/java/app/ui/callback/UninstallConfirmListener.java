/*
 * Handles the positive button of the antivirus app dialog by asking the presenter to add the
 * activity's current package to the ignore list.
 */
package app.ui.callback;

import android.content.DialogInterface;

import logging.Logger;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;

public final class UninstallConfirmListener implements DialogInterface.OnClickListener
{
    public final AntivirusAppsActivity.AddToIgnoreListDialog2 dialogFragment;

    public UninstallConfirmListener(AntivirusAppsActivity.AddToIgnoreListDialog2 dialogFragment)
    {
        this.dialogFragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // getActivity() is null once the dialog is detached, and then the click does nothing. The
        // host must be an AntivirusAppsActivity, or the cast fails.
        AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) this.dialogFragment.getActivity();
        if (antivirusAppsActivity != null)
        {
            Logger logger = AntivirusAppsActivity.LOG2;
            ((hv.AntivirusAppsContract) antivirusAppsActivity.presenterHolder.getPresenter()).addToIgnoreList(antivirusAppsActivity.packageName);
        }
    }
}
