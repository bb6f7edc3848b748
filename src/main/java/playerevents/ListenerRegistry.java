package playerevents;

/**
 * The player's listener events, {@link listeners.ListenerRegistry} under this package's name.
 */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /**
     * An event sent to each listener.
     */
    public interface Callback extends listeners.ListenerRegistry.Event {
    }
}
