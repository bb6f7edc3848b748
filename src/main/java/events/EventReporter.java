package events;

/** The app event reporter, the feature ExceptionGuard turns off once reporting has thrown. */
public final class EventReporter {

    private EventReporter() {
    }
}
