/*
 * Reacts to the virus alert dialog's result by opening a second dialog that asks to confirm
 * disabling realtime scanning.
 */
package app.ui.callback;

import antivirus.DisableMonitorDialogFragment;
import dialog.ActionDialog;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

public final class RealtimeScanConfirmListener implements ActionDialog.Listener
{
    public final RealtimeVirusDetectedActivity activity;

    public RealtimeScanConfirmListener(RealtimeVirusDetectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(ActionDialog.Result result)
    {
        // Only a result with id 1 shows the confirmation. Every other id is ignored.
        if (result.id == 1)
            new DisableMonitorDialogFragment().showSafely(activity, "ConfirmDisableRealtimeScanDialogFragment");
    }
}
