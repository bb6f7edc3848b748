package app.log;

/**
 * Writes log lines under the simple name of the class it was created for; the logging itself is
 * logging.Logger's.
 */
public final class Logger extends logging.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public static Logger create(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }
}
