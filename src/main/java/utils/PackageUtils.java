package utils;

import android.content.Context;

/**
 * Package checks.
 */
public final class PackageUtils {

    /**
     * A package the user should not stop: this app itself or a system app.
     */
    public static boolean isProtectedPackage(Context context, String packageName) {
        return util.DateUtils2.isProtectedPackage(context, packageName);
    }
}
