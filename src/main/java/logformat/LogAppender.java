package logformat;

import logging.LogHelper;
import logging.Logger;

/** Ends a log line with a value and writes it at debug level. */
public final class LogAppender {

    private LogAppender() {
    }

    public static void appendAndLog(StringBuilder builder, String value, Logger logger) {
        LogHelper.appendAndLog(builder, value, logger);
    }
}
