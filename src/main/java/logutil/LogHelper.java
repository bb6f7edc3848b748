package logutil;

import logging.Logger;

/** Debug logging of a message followed by a value. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void logWithKey(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void logJoined(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void logValue(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void logWithValue(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void appendAndLog(StringBuilder builder, String value, Logger logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }
}
