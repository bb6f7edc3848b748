package logging;

/** Debug lines that end with a value. */
public final class DebugLogger {

    private DebugLogger() {
    }

    public static void logWithValue(String message, int value, Logger logger) {
        logger.debug(message + value);
    }
}
