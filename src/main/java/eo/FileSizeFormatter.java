package eo;

import format.NumberFormatter;

/**
 * Formats byte counts for display.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static String format(int decimals, long bytes) {
        return NumberFormatter.formatSize(decimals, bytes);
    }

    public static String formatSize(int decimals, long bytes) {
        return NumberFormatter.formatSize(decimals, bytes);
    }
}
