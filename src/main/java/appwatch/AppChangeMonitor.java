package appwatch;

import android.content.Context;

/**
 * Tells its listeners when an app is installed, replaced or removed.
 */
public final class AppChangeMonitor {
    private AppChangeMonitor() {
    }

    public interface Listener {
        boolean onAppInstalled(Context context, String packageName);

        boolean onAppReplaced(Context context, String packageName);

        boolean onAppRemoved(Context context, String packageName, boolean replacing);
    }
}
