package listeners;

import java.util.concurrent.CopyOnWriteArraySet;

import player.EventFlags;

/** Listeners of one kind, to which events are sent one by one. */
public final class ListenerRegistry<T> {

    /** An event sent to each listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /** An event sent to each listener, under the name some senders give it. */
    public interface ListenerEvent extends Event {
    }

    /** Told, per listener, which events a finished round of sending included. */
    public interface IterationDoneListener {
        void onIterationDone(Object listener, EventFlags flags);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void send(Event event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
