package rating;

import android.content.Context;

import apphelper.CleanRecordHelper;

/** When to ask for a store rating, and opening the store page. */
public class AppStoreHelper {
    /** Result pages seen before the first ask. */
    public static final int FIRST_ASK_AFTER = 3;
    /** Result pages seen between two asks. */
    public static final int ASK_AGAIN_AFTER = 10;

    protected AppStoreHelper() {
    }

    /**
     * True once the user has seen {@link #FIRST_ASK_AFTER} task results and was never asked, or
     * has seen {@link #ASK_AGAIN_AFTER} more since the last ask; never after the user rated.
     */
    public static boolean shouldShowRateDialog(Context context) {
        if (CleanRecordHelper.PREFS.getBoolean(context, "has_rated", false)) {
            return false;
        }
        int shown = CleanRecordHelper.getTaskResultShowTimes(context);
        long lastAsk = CleanRecordHelper.PREFS.getLong(context, "operation_count_when_show_rate_dialog", 0L);
        if (lastAsk <= 0) {
            return shown >= FIRST_ASK_AFTER;
        }
        return shown - lastAsk >= ASK_AGAIN_AFTER;
    }

    public static void openStorePage(Context context) {
        CleanRecordHelper.PREFS.putBoolean(context, "has_rated", true);
        apputils.AppStoreHelper.openStorePage(context);
    }
}
