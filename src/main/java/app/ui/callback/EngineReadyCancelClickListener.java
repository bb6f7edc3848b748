/*
 * Starts a scan with startScan(false) when its button on the scan type dialog is clicked, provided
 * the dialog is still attached to its activity.
 */
package app.ui.callback;

import android.content.DialogInterface;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyCancelClickListener implements DialogInterface.OnClickListener {

    public final AntivirusEngineReadyActivity.ScanTypeDialog owner;

    public EngineReadyCancelClickListener(AntivirusEngineReadyActivity.ScanTypeDialog dlg) {
        this.owner = dlg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity)
                owner.getActivity();
        // A detached dialog returns null here, and then the click does nothing.
        if (activity != null) {
            activity.startScan(false);
        }
    }
}
