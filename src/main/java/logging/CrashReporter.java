package logging;

/** Error reporter under this name; the reporting is logging.ErrorReporter's. */
public class CrashReporter extends logging.ErrorReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }
}
