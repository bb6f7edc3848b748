package r40;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether the device runs the always-on toolbar service: not on low-RAM devices.
 */
public final class ToolbarSupport {

    public static boolean isSupported(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && !activityManager.isLowRamDevice();
    }
}
