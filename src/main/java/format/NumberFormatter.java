package format;

import android.content.Context;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.view.TouchDelegate;
import android.view.View;

import java.util.Locale;

/**
 * Formats sizes and times for display, and widens the touch area of small views.
 */
public final class NumberFormatter {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB", "PB"};

    private NumberFormatter() {
    }

    /** A byte count in B, KB, MB... (base 1024) with the given number of decimals. */
    public static String formatSize(int decimals, long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f %s", value, UNITS[unit]);
    }

    public static String formatBytes(int decimals, long bytes) {
        return formatSize(decimals, bytes);
    }

    /** Date and time of a moment, in the user's locale. */
    public static String formatTime(Context context, long time) {
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /** Lets the parent pass touches up to extra pixels around the view on to it. */
    public static void expandTouchArea(int extra, View view) {
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= extra;
            rect.top -= extra;
            rect.right += extra;
            rect.bottom += extra;
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    public static void expandClickArea(int extra, View view) {
        expandTouchArea(extra, view);
    }
}
