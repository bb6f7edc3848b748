package im;

/** Logger under this package's name; the logging itself is logging.Logger's. */
public class Logger extends logging.Logger {

    public Logger(String tag) {
        super(tag);
    }

    public static Logger forClass(Class<?> cls) {
        return new Logger(tagOf(cls));
    }

    public static Logger create(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger of(Class<?> cls) {
        return forClass(cls);
    }
}
