package junkreminder;

/** Log-tag owner: the application registers the tag its loggers use at start. */
public final class JunkReminderController {

    private JunkReminderController() {
    }
}
