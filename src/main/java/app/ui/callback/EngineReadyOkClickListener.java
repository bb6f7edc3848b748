/*
 * Works like the cancel listener except that it passes true to startScan, so the two buttons
 * differ only in that argument.
 */
package app.ui.callback;

import android.content.DialogInterface;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyOkClickListener implements DialogInterface.OnClickListener {

    public final AntivirusEngineReadyActivity.ScanTypeDialog owner;

    public EngineReadyOkClickListener(AntivirusEngineReadyActivity.ScanTypeDialog dlg) {
        owner = dlg;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final AntivirusEngineReadyActivity activity =
                (AntivirusEngineReadyActivity)owner.getActivity();
        // Skips the scan when the dialog has no activity, as happens after it detaches.
        if (activity != null) {
            activity.startScan(true);
        }
    }
}
