package apphelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records of the app kept in the "main" preferences: install time, counters, settings and the
 * developer switch.
 */
public final class CleanRecordHelper {
    public static final prefs.PreferenceStore PREFS = new prefs.PreferenceStore("main");
    public static final preference.PreferenceStore featureDataStore = new preference.PreferenceStore("main");
    public static final xm.PreferenceStore preferenceStore = new xm.PreferenceStore("main");

    private CleanRecordHelper() {
    }

    private static SharedPreferences main(Context context) {
        return context.getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    private static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = main(context);
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public static long getFirstInstallTime(Context context) {
        SharedPreferences prefs = main(context);
        return prefs == null ? 0L : prefs.getLong("install_time", 0L);
    }

    public static int getLaunchTimes(Context context) {
        return getInt(context, "launch_times", 0);
    }

    /** The launch count, which the home features use as their clock. */
    public static int getLastCleanTime(Context context) {
        return getLaunchTimes(context);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Adds the bytes a clean freed to the total the app has freed. */
    public static void saveCleanRecord(Context context, long freedBytes) {
        SharedPreferences prefs = main(context);
        if (prefs != null) {
            prefs.edit().putLong("saved_space_sum", prefs.getLong("saved_space_sum", 0L) + freedBytes).apply();
        }
    }

    /** 1 for Celsius, 2 for Fahrenheit, as the settings page stores it. */
    public static int getTemperatureUnit(Context context) {
        return getInt(context, "temperature_unit", 1);
    }

    public static boolean isDeveloperMode(Context context) {
        SharedPreferences prefs = main(context);
        return prefs != null && prefs.getBoolean("developer_mode_enabled", false);
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        return isDeveloperMode(context);
    }

    public static boolean isDebugEnabled(Context context) {
        return isDeveloperMode(context);
    }

    public static boolean isTestMode(Context context) {
        return isDeveloperMode(context);
    }

    /** The number the developer screen shows and lets the user change. */
    public static int getCurrentNumber(Context context) {
        return getInt(context, "user_random_number", 0);
    }

    public static int getTaskResultShowTimes(Context context) {
        return getInt(context, "task_result_show_times", 0);
    }

    public static int getIgnoreBatteryShownTimes(Context context) {
        return getInt(context, "has_shown_ignore_battery_in_task_result_times", 0);
    }

    public static int getUsbFlashDiskShownTimes(Context context) {
        return getInt(context, "has_shown_usb_flash_disk_in_task_result_times", 0);
    }

    /** Stamps a home feature with the launch number it was put on the home screen at. */
    public static void markFeatureAdded(Context context, int launchNumber, String feature) {
        SharedPreferences prefs = main(context);
        if (prefs != null) {
            prefs.edit().putInt("last_add_to_home_time" + feature, launchNumber).apply();
        }
    }
}
