package logging;

import logging.Logger;

/** Debug logging of a message followed by a value. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void logConcat(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void debug(String prefix, String value, Logger logger) {
        logger.debug(prefix + value);
    }
}
