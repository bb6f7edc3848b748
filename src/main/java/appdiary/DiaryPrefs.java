package appdiary;

import android.content.Context;

import mv.DailyReportPrefs;

/** Settings of the app diary, under this package's name. */
public final class DiaryPrefs {

    private DiaryPrefs() {
    }

    /** Whether the diary's daily report is on. */
    public static boolean isDiaryEnabled(Context context) {
        return DailyReportPrefs.isEnabled(context);
    }
}
