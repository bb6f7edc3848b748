package utils;

/**
 * System helpers. The application registers its log tag at start.
 */
public final class SystemUtils {
    private SystemUtils() {
    }
}
