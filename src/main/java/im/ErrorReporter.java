package im;

/** Error reporter under this name; the reporting is logging.ErrorReporter's. */
public class ErrorReporter extends logging.ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }
}
