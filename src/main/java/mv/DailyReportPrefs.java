package mv;

import android.content.Context;

/** Settings of the app diary's daily report, in the "app_diary" preferences. */
public final class DailyReportPrefs {

    private DailyReportPrefs() {
    }

    /** Whether the daily report is on; it is until the user turns it off. */
    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("app_diary", Context.MODE_PRIVATE).getBoolean("daily_report_enabled", true);
    }

    /** The report time as "HH:mm" ("24:00" is midnight); 20:00 when none was chosen. */
    public static String getReportTime(Context context) {
        return context.getSharedPreferences("app_diary", Context.MODE_PRIVATE).getString("daily_report_time", "20:00");
    }
}
