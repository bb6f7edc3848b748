package playstore;

import android.content.pm.PackageManager;

import im.AppContextHolder;

/**
 * Whether the Google Play Store app is on the device.
 */
public final class GooglePlayChecker {
    public static final GooglePlayChecker instance = new GooglePlayChecker();

    public static boolean isAvailable() {
        try {
            AppContextHolder.appContext.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
