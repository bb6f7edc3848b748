package toolbar.support;

import android.app.AppOpsManager;

import ora.lib.toolbar.service.ToolbarService;

/**
 * Watches the post-notification app op: when the user allows notifications again, the toolbar
 * notification is posted anew.
 */
public final class OpChangedListener implements AppOpsManager.OnOpChangedListener {
    public final ToolbarService service;

    public OpChangedListener(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        if (packageName != null && !packageName.equals(service.getPackageName())) {
            return;
        }
        service.handler.post(service::startForegroundNotification);
    }
}
