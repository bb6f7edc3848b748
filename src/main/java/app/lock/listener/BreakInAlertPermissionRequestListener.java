/*
 * Handles the permission button on the break-in alert guide. When the required permissions are
 * already held it calls grantAndOpenAlerts at once; otherwise it requests them and calls the same
 * method only if the request reports success.
 */
package app.lock.listener;

import android.view.View;

import ora.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;
import permission.PermissionHelper;

public final class BreakInAlertPermissionRequestListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    public BreakInAlertPermissionRequestListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity = this.activity;
        PermissionHelper permissionHelper = breakInAlertPermissionGuideActivity.permissionHelper;
        String[] strArr = breakInAlertPermissionGuideActivity.requiredPermissions;
        // The same permission array is checked here and requested below.
        if (!permissionHelper.hasPermissions(strArr)) {
            breakInAlertPermissionGuideActivity.permissionHelper.requestPermissions(strArr, new PermissionHelper.Callback() {
                @Override
                public final void onResult(boolean z) {
                    if (z) {
                        // A denial leaves the guide open with nothing more done.
                        BreakInAlertPermissionGuideActivity.grantAndOpenAlerts(BreakInAlertPermissionRequestListener.this.activity);
                    }
                }
            }, true, false);
            // Set right after the request is sent, before its result comes back, so the flag shows
            // that a request was made, not that it was granted.
            breakInAlertPermissionGuideActivity.permissionRequested = true;
            return;
        }
        BreakInAlertPermissionGuideActivity.grantAndOpenAlerts(breakInAlertPermissionGuideActivity);
    }
}
