/*
 * Confirms deleting the selected break-in alerts in the host list activity, asking the presenter
 * to clear every alert when all rows are selected and to delete only the selection otherwise.
 */
package app.lock.listener;

import android.content.DialogInterface;

import contract.AlertListPresenter;
import core.Logger;
import mvp.PresenterDelegate;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListConfirmListener implements DialogInterface.OnClickListener {
    public final BreakInAlertListActivity.ConfirmClearAlertsDialog fragment;

    public BreakInAlertListConfirmListener(BreakInAlertListActivity.ConfirmClearAlertsDialog confirmClearAlertsDialog) {
        this.fragment = confirmClearAlertsDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires the dialog to be hosted by BreakInAlertListActivity.
        BreakInAlertListActivity breakInAlertListActivity = (BreakInAlertListActivity) this.fragment.getActivity();
        Logger logger = BreakInAlertListActivity.logger;
        PresenterDelegate<AlertListPresenter> presenterDelegate = breakInAlertListActivity.presenterDelegate;
        // Everything selected: clear all alerts instead of deleting them one by one
        if (breakInAlertListActivity.alertAdapter.selectedItems.size() == breakInAlertListActivity.alertAdapter.getItemCount()) {
            presenterDelegate.getPresenter().clearAlerts();
        } else {
            // The adapter's own selection set is passed on; with 3 of 5 rows selected only those 3
            // are deleted.
            presenterDelegate.getPresenter().deleteAlerts(breakInAlertListActivity.alertAdapter.selectedItems);
        }
    }
}
