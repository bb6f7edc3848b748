/*
 * Handles a dialog button by kind. Kind 0 starts a scan with startScan(true) from the scan type
 * dialog; any other kind finishes the license upgrade screen from its exit dialog.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

public final class UpgradeDialogButtonListener implements DialogInterface.OnClickListener{

    public final int kind;
    /**
     * Its real type must match kind: a ScanTypeDialog for kind 0 and a ConfirmExitDialogFragment
     * otherwise.
     */
    public final ThinkDialogFragment.HostedDialogFragment target;

    public UpgradeDialogButtonListener(ThinkDialogFragment.HostedDialogFragment dlg, int k) {
        kind = k;
        target = dlg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                final AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity)
                        ((AntivirusEngineReadyActivity.ScanTypeDialog)target).getActivity();
                if (activity != null) {
                    activity.startScan(true);
                }
                break;
            default:
                final AppLicenseUpgradeActivity a = (AppLicenseUpgradeActivity)
                        ((AppLicenseUpgradeActivity.ConfirmExitDialogFragment)target).getActivity();
                // Each branch checks for a null activity, which happens after the dialog detaches.
                if (a != null) {
                    a.finish();
                }
                break;
        }
    }
}
