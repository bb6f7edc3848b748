package d00;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import appnamedb.AppNameDbHelper;
import appwatch.AppChangeMonitor;
import logging.Logger;

/**
 * Keeps the package-to-name table current as apps are installed and updated, so the files an app
 * leaves behind can still be named after it is removed.
 */
public final class AppInfoItem implements AppChangeMonitor.Listener {

    public static final Logger logger = Logger.forClass(AppInfoItem.class);

    @Override
    public boolean onAppInstalled(Context context, String packageName) {
        saveAppName(context, packageName);
        return false;
    }

    @Override
    public boolean onAppReplaced(Context context, String packageName) {
        saveAppName(context, packageName);
        return false;
    }

    @Override
    public boolean onAppRemoved(Context context, String packageName, boolean replace) {
        return false;
    }

    private static void saveAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            String appName = info.loadLabel(packageManager).toString();
            AppNameDbHelper helper = new AppNameDbHelper(context);
            if (!helper.updateAppName(appName, packageName)) {
                helper.insertAppName(appName, packageName);
            }
        } catch (Exception e) {
            logger.error("Fail to save app name of " + packageName, e);
        }
    }
}
