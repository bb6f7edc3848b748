package util;

/**
 * The size formatting of {@link utils.FileSizeFormatter}, under this package's name.
 */
public final class FileSizeFormatter extends utils.FileSizeFormatter {
}
