/*
 * Confirms deleting a single break-in alert: it reads the alert id, list position and photo path
 * stored in the dialog's arguments and hands them to the host activity's presenter for deletion.
 */
package app.lock.listener;

import android.content.DialogInterface;
import android.os.BaseBundle;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BreakInAlertListActivity.ConfirmDeleteAlertDialog fragment;

    public BreakInAlertDeleteConfirmListener(BreakInAlertListActivity.ConfirmDeleteAlertDialog confirmDeleteAlertDialog) {
        this.fragment = confirmDeleteAlertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BreakInAlertListActivity.ConfirmDeleteAlertDialog confirmDeleteAlertDialog = this.fragment;
        BaseBundle arguments = confirmDeleteAlertDialog.getArguments();
        // Missing keys default to 0 and a missing photo path to null, but the dialog must have
        // been given an arguments bundle, since it is read without a null check.
        long j = arguments.getLong("alert_id", 0);
        int position = arguments.getInt("position", 0);
        String photoPath = arguments.getString("photo_path");
        ((BreakInAlertListActivity) confirmDeleteAlertDialog.getActivity()).presenterDelegate.getPresenter().deleteAlert(position, j, photoPath);
    }
}
