/*
 * Wraps the main activity so that callers can ask, when they need it, for the result of
 * AccessPermissionHelper.hasPermission for that activity.
 */
package app.telsara.handler;

import java.util.function.Supplier;

import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;
import permission.AccessPermissionHelper;

public final class ActivitySupplier implements Supplier {
    public final TelsaRaMainActivity activity;

    public ActivitySupplier(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        TelsaRaMainActivity activity = this.activity;
        // The check runs again on every get call, and nothing is cached.
        return AccessPermissionHelper.hasPermission(activity);
    }
}
