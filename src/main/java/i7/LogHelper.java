package i7;

import logging.Logger;

/** Debug logging of a built message followed by a value. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, String value, Logger logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }
}
