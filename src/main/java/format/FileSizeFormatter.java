package format;

/**
 * Text helpers for labels and tracked values.
 */
public final class FileSizeFormatter {

    private FileSizeFormatter() {
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /** The text with no-break spaces made plain and outer blanks trimmed; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : text.replace('\u00A0', ' ').trim();
    }
}
