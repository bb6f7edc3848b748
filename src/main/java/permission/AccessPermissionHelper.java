package permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import guide.GuideController;

/**
 * Checks and requests the special accesses the app needs: usage access, notification access and
 * the notification permission.
 */
public class AccessPermissionHelper {
    /**
     * The guide shown over the access settings page, made on first use.
     */
    public static GuideController guide;

    /**
     * Feature switches turned on and off by name.
     */
    public static final Map<String, Boolean> switches = new HashMap<>();

    public static void setEnabled(String name, boolean enabled) {
        switches.put(name, enabled);
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Opens the usage access settings page of this app.
     */
    public static void requestUsageAccess(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    public static void openAccessSettings(Activity activity) {
        requestUsageAccess(activity);
    }

    /**
     * From Android 12 on the app data folders are measured through usage access, so that is what
     * is asked for.
     */
    public static void requestDataAccess(Activity activity) {
        requestUsageAccess(activity);
    }

    /**
     * Whether this app may read notifications through its notification listener.
     */
    public static boolean hasPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Whether the app may post notifications.
     */
    public static boolean hasNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
