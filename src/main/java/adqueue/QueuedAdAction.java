package adqueue;

/**
 * Work held back until the ad shown before it is done.
 */
public final class QueuedAdAction {
    public final Runnable callback;

    public QueuedAdAction(Runnable callback) {
        this.callback = callback;
    }
}
