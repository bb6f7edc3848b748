package listeners;

/** The callbacks of a listener list, under the names some senders give them; the list is ListenerRegistry. */
public final class ListenerList {

    private ListenerList() {
    }

    /** An event sent to each listener. */
    public interface Receiver extends ListenerRegistry.Event {
    }
}
