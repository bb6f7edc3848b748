package eventutil;

import listeners.ListenerRegistry;
import player.EventFlags;

/** The callbacks of a listener list, under the names some senders give them; the list is ListenerRegistry. */
public final class ListenerList {

    private ListenerList() {
    }

    /** An event sent to each listener. */
    public interface ListenerEvent extends ListenerRegistry.Event {
    }

    /** Told, per listener, which events a finished round of sending included. */
    public interface IterationFinishedCallback {
        void onIterationFinished(Object listener, EventFlags flags);
    }
}
