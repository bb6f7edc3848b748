package adqueue;

/**
 * Work held back until the ad shown before it is done.
 */
public final class ScheduledAdAction {
    public final Runnable callback;

    public ScheduledAdAction(Runnable callback) {
        this.callback = callback;
    }
}
