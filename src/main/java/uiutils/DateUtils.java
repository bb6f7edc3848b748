package uiutils;

import android.app.Activity;

/**
 * The helpers of {@link utils.DateUtils2} under this package's name.
 */
public final class DateUtils extends utils.DateUtils2 {

    public static void restoreSystemUi(Activity activity) {
        resetSystemBars(activity);
    }
}
