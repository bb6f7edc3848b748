/*
 * Turns off the same "Notification4NC" flag that CleanMainRunnable turns on.
 */
package app.telsara.handler;

import permission.AccessPermissionHelper;

public final class DisableNotification4NcRunnable implements Runnable {
    @Override
    public final void run() {
        AccessPermissionHelper.setEnabled("Notification4NC", false);
    }
}
