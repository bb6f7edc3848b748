package appdiaryprefs;

import android.content.Context;

import mv.DailyReportPrefs;

/** Settings of the app diary, under this package's name. */
public final class AppDiaryPrefs {

    private AppDiaryPrefs() {
    }

    /** Whether the daily report is on. */
    public static boolean isEnabled(Context context) {
        return DailyReportPrefs.isEnabled(context);
    }
}
