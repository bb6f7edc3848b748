package app.logging;

/**
 * Writes debug log lines under a fixed tag; the logging itself is logging.Logger's.
 */
public final class Logger extends logging.Logger {

    public Logger(String tag) {
        super(tag);
    }
}
