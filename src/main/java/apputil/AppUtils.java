package apputil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads what the package manager knows about an installed app.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** An installed app's name and icon resource. */
    public static final class AppInfo {
        public final String packageName;
        public final String name;
        public final int iconResId;

        public AppInfo(String packageName, String name, int iconResId) {
            this.packageName = packageName;
            this.name = name;
            this.iconResId = iconResId;
        }
    }

    /** Null when the package is not installed. */
    public static AppInfo getAppInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return new AppInfo(packageName, String.valueOf(info.loadLabel(packageManager)), info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
