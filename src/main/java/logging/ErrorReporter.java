package logging;

/** Reports caught, non-fatal errors to the app's error log. */
public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private final Logger logger = new Logger("ErrorReporter");

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t) {
        logger.error("Reported error", t);
    }

    public void reportError(Throwable t) {
        report(t);
    }
}
