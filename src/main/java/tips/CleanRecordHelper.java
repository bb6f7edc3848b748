package tips;

import android.content.Context;

import prefs.PreferenceStore;

/** The counters the task result tips read, kept by {@link apphelper.CleanRecordHelper}. */
public final class CleanRecordHelper {
    public static final PreferenceStore prefs = apphelper.CleanRecordHelper.PREFS;

    private CleanRecordHelper() {
    }

    public static int getTaskResultShowTimes(Context context) {
        return apphelper.CleanRecordHelper.getTaskResultShowTimes(context);
    }

    public static int getIgnoreBatteryShownTimes(Context context) {
        return apphelper.CleanRecordHelper.getIgnoreBatteryShownTimes(context);
    }

    public static int getUsbFlashDiskShownTimes(Context context) {
        return apphelper.CleanRecordHelper.getUsbFlashDiskShownTimes(context);
    }
}
