/*
 * Close button handler for the break-in alert permission guide: a click finishes the guide
 * activity.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;

public final class BreakInAlertPermissionGuideCloseListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    public BreakInAlertPermissionGuideCloseListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is granted or saved on this path.
        this.activity.finish();
    }
}
