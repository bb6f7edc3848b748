package dateformat;

import android.content.Context;
import android.text.format.DateUtils;

/** Formats a moment as the user's locale writes dates. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The date of a time in milliseconds, with the year. */
    public static String formatDate(Context context, long time) {
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
