package eo;

import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Window;

/**
 * The helpers of {@link utils.DateUtils2} plus clipboard, status bar and system service helpers.
 */
public final class DateUtils2 extends utils.DateUtils2 {

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static void setStatusBarDarkIcons(Window window, boolean dark) {
        setLightStatusBar(window, dark);
    }

    public static void setStatusBarTranslucent(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** True when no system screen answers the clear-app-cache request, so it is not asked. */
    public static boolean shouldSkipClearCacheRequest(Context context) {
        Intent intent = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
        return context.getPackageManager().resolveActivity(intent, 0) == null;
    }

    /** The app's standby bucket (UsageStatsManager constants), 0 where the system has none. */
    public static int getStandbyBucket(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return 0;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return manager == null ? 0 : manager.getAppStandbyBucket();
    }
}
