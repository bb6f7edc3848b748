package uy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import im.Logger;

/**
 * The app's own package facts: version code and name, and the store it is published on.
 */
public final class AppStoreHelper {
    public static final Logger logger = new Logger("AppStoreHelper");

    /**
     * The store this build is published on.
     */
    public static final String STORE_CHANNEL = "GooglePlay";

    private static volatile AppStoreHelper instance;

    public static AppStoreHelper getInstance() {
        if (instance == null) {
            synchronized (AppStoreHelper.class) {
                if (instance == null) {
                    instance = new AppStoreHelper();
                }
            }
        }
        return instance;
    }

    public static void initialize() {
        getInstance();
    }

    public static boolean isGooglePlay() {
        return "GooglePlay".equals(STORE_CHANNEL);
    }

    /**
     * The installed version code, or 0 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(null, e);
            return null;
        }
    }
}
