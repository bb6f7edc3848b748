package formatting;

import android.content.Context;
import android.text.format.DateUtils;

/** Formats how long something was used, such as "1:05:30" or "12:04". */
public final class UsageTimeFormatter {

    private UsageTimeFormatter() {
    }

    public static String formatDuration(Context context, long millis) {
        return DateUtils.formatElapsedTime(millis / 1000L);
    }
}
