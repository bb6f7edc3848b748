package playback;

/**
 * The player's dispatched events, {@link listeners.ListenerRegistry} events under this name.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /**
     * An event sent to each listener.
     */
    public interface Event extends listeners.ListenerRegistry.Event {
    }
}
