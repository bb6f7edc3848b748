package strings;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {

    /**
     * Appends the value and the closing character, and returns the built text.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
