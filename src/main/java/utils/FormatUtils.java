package utils;

/**
 * Formats values for display. The application registers its log tag at start.
 */
public final class FormatUtils {
    private FormatUtils() {
    }
}
