package adflow;

/**
 * Work held back until the ad shown before it is done.
 */
public final class DeferredAdAction {
    public final Runnable callback;

    public DeferredAdAction(Runnable callback) {
        this.callback = callback;
    }
}
