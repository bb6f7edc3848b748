/*
 * Handles a click with one of two actions, chosen by kind. Kind 0 treats the host as a
 * BreakInAlertListActivity and shows its clear-alerts confirmation dialog. Any other kind treats
 * the host as a WidgetFunctionActivity and hands an ActivityRunnable to runIfPinSupported.
 */
package app.lock.listener;

import android.view.View;

import com.welvelix.common.activity.ThinkActivity;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;

public final class ActionDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final AppBaseActivity host;

    public ActionDialogClickListener(AppBaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppBaseActivity host = this.host;

        switch (kind) {
            case 0:
            {
                // The cast throws ClassCastException if kind 0 is paired with a host of another
                // type. The same holds for the cast in the default branch.
                ThinkActivity activity = (BreakInAlertListActivity) host;

                BreakInAlertListActivity.ConfirmClearAlertsDialog dialog =
                        new BreakInAlertListActivity.ConfirmClearAlertsDialog();

                // The string is the fragment tag passed to showSafely along with the activity.
                dialog.showSafely(activity, "DeleteConfirmDialogFragment");
                break;
            }
            default:
            {
                WidgetFunctionActivity activity = (WidgetFunctionActivity) host;

                activity.runIfPinSupported(new app.core.ActivityRunnable(activity, 2));
                break;
            }
        }
    }
}
