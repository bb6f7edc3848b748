package strings;

/**
 * Joins text parts into one string.
 */
public class StringUtils {

    /**
     * The parts' texts one after another, "null" for a null part.
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String combine(Object... parts) {
        return concat(parts);
    }
}
