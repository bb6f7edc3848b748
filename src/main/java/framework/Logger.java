package framework;

/** Logger the application start configures; the settings are logging.Logger's, shared by every logger. */
public class Logger extends im.Logger {

    public Logger(String tag) {
        super(tag);
    }
}
