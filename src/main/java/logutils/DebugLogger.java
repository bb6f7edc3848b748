package logutils;

import logging.Logger;

/** Debug logging of a message followed by a value. */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void logValue(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }
}
