/*
 * Closes the main antivirus screen when a button on the exit confirmation dialog is clicked.
 */
package app.ui.callback;

import android.content.DialogInterface;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final AntivirusMainActivity.ConfirmExitScanDialog owner;

    public ExitDialogClickListener(AntivirusMainActivity.ConfirmExitScanDialog dlg) {
        owner = dlg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requires the dialog to be attached; otherwise getActivity returns null and finish would
        // throw.
        final AntivirusMainActivity activity = (AntivirusMainActivity)owner.getActivity();
        activity.finish();
    }
}
