package adflow;

/**
 * Work held back until the ad shown before it is done.
 */
public final class PendingAdAction {
    public final Runnable callback;

    public PendingAdAction(Runnable callback) {
        this.callback = callback;
    }
}
