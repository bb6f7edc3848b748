package recentapp.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Localized labels of the recent-app duration choices: 2 is "Today", 3 "Yesterday"; other values
 * give the date the range starts on.
 */
public final class DurationLabels {
    private DurationLabels() {
    }

    public static String getLabel(int duration, Context context) {
        long now = System.currentTimeMillis();
        long when = duration == 3 ? now - DateUtils.DAY_IN_MILLIS : duration == 4 ? now - 7 * DateUtils.DAY_IN_MILLIS : now;
        if (duration == 2 || duration == 3) {
            return DateUtils.getRelativeTimeSpanString(when, now, DateUtils.DAY_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, when, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
    }
}
