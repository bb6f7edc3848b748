package nw;

import android.content.Context;

import appwatch.AppChangeMonitor;

/**
 * Drops the app manager's measured size of an app when the app is updated or removed.
 */
public final class BatteryItem implements AppChangeMonitor.Listener {

    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        return false;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        AppSizeManager.getInstance().remove(packageName);
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replacing) {
        AppSizeManager.getInstance().remove(packageName);
        return false;
    }
}
