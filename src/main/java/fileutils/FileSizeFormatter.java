package fileutils;

/** Formats a size in bytes with the largest fitting unit. */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static String format(int decimals, long bytes) {
        return eo.FileSizeFormatter.format(decimals, bytes);
    }
}
