package eo;

import android.content.Context;

/** Package helpers of the app manager. */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** The app's label, or null when the package is not installed. */
    public static String getAppLabel(Context context, String packageName) {
        return utils.DateUtils2.getAppName(context, packageName);
    }
}
