package logging;

/** Debug logging of a message followed by a value. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, String value, Logger logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }

    public static void debug(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }
}
