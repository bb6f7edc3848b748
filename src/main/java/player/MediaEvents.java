package player;

/**
 * The media player's events.
 */
public final class MediaEvents {
    private MediaEvents() {
    }

    /**
     * An event delivered to one listener.
     */
    public interface Callback {
        void invoke(Object listener);
    }
}
