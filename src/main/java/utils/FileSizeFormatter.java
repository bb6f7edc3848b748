package utils;

import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.Locale;

import format.NumberFormatter;

/**
 * Formats sizes and durations for display, and small value helpers.
 */
public class FileSizeFormatter {

    public static String format(int decimals, long bytes) {
        return NumberFormatter.formatSize(decimals, bytes);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * The lower-case host of a url, the form urls are listed under; null when it has none.
     */
    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? null : host.toLowerCase(Locale.US);
    }

    /**
     * Seconds as "MM:SS", or "H:MM:SS" from an hour on.
     */
    public static String formatTime(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }
}
