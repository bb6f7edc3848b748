package app.player.events;

/**
 * Registered listeners of one type, each told of an event in turn.
 */
public final class ListenerRegistry {

    /** What to do with each listener for one event. */
    public interface Event {
        void invoke(Object listener);
    }
}
