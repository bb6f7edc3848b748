/*
 * Handles a dialog button by kind. Kind 0 starts a scan from the engine-ready scan type dialog;
 * any other kind forwards to the dialog as a ConfirmDialog callback.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import confirmation.ConfirmDialog;

import ora.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final ThinkDialogFragment target;

    public DialogButtonListener(final ThinkDialogFragment dlg, final int k) {
        kind = k;
        target = dlg;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                final AntivirusEngineReadyActivity activity = (AntivirusEngineReadyActivity)
                        ((AntivirusEngineReadyActivity.ScanTypeDialog)target).getActivity();
                // getActivity is null once the fragment is detached, so the scan is skipped rather
                // than crashing.
                if (activity != null) {
                    // Passes false, the same value EngineReadyCancelClickListener passes.
                    activity.startScan(false);
                }
                break;
            default:
                ((ConfirmDialog.Callback)target).onConfirm();
                break;
        }
    }

}
