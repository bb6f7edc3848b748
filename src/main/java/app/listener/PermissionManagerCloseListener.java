/*
 * Closes the permission manager screen: a click on the attached view finishes the
 * PermissionManagerMainActivity passed in at construction.
 */
package app.listener;

import android.view.View;

import im.Logger;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

public final class PermissionManagerCloseListener implements View.OnClickListener {
    public final PermissionManagerMainActivity activity;

    public PermissionManagerCloseListener(PermissionManagerMainActivity permissionManagerMainActivity) {
        this.activity = permissionManagerMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Logger logger = PermissionManagerMainActivity.LOG;
        // The clicked view is ignored, so one instance can serve several views.
        this.activity.finish();
    }
}
