package qx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

/**
 * The special accesses of {@link permission.AccessPermissionHelper}, plus all-files and
 * draw-over-apps access, and the network types the traffic module counts.
 */
public final class AccessPermissionHelper extends permission.AccessPermissionHelper {
    /**
     * The network types traffic is counted for: mobile, Wi-Fi, ethernet and VPN.
     */
    public static final int[] permissionIds = {
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_ETHERNET, ConnectivityManager.TYPE_VPN};

    /**
     * Gives the traffic module the app context.
     */
    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }

    public static boolean isUsageAccessGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isGranted(Context context) {
        return hasUsageAccess(context);
    }

    public static boolean isAllFilesAccessGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    public static boolean isFloatWindowGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
