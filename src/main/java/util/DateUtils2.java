package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import log.Logger;

/**
 * The helpers of {@link utils.DateUtils2} plus package, margin and date-label helpers.
 */
public final class DateUtils2 extends utils.DateUtils2 {
    public static final Logger LOG = new Logger("DateUtils2");

    /**
     * A package the user should not stop: this app itself or a system app.
     */
    public static boolean isProtectedPackage(Context context, String packageName) {
        if (packageName.equals(context.getPackageName())) {
            return true;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * Short month/day label for a time in milliseconds.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
    }
}
