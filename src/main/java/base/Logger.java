package base;

/** Logger under this package's name; the logging itself is logging.Logger's. */
public class Logger extends logging.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public void logError(String message, Throwable throwable) {
        error(message, throwable);
    }
}
