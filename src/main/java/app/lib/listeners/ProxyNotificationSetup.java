package app.lib.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Lets Play services post this app's push notifications on its behalf, unless the manifest turns
 * delegation off.
 */
public final class ProxyNotificationSetup {

    public static void initialize(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        boolean enabled = true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                enabled = info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (enabled) {
            manager.setNotificationDelegate("com.google.android.gms");
        } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
            manager.setNotificationDelegate(null);
        }
    }
}
