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

    /** An app label with no-break spaces made plain and outer blanks trimmed. */
    public static String normalize(String label) {
        return label.replace('\u00A0', ' ').trim();
    }
}
