package a5;

/**
 * Builds an error message around a value: the text before it, the value, the text after it.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
