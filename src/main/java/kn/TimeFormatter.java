package kn;

import android.content.Context;

import format.NumberFormatter;

/** Date and time of a moment, in the user's locale. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String formatDateTime(Context context, long time) {
        return NumberFormatter.formatTime(context, time);
    }
}
