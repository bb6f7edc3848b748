package listeners;

/** The callbacks of a listener group, under the names some senders give them; the group is ListenerRegistry. */
public final class ListenerGroup {

    private ListenerGroup() {
    }

    /** An event sent to each listener. */
    public interface Action extends ListenerRegistry.Event {
    }
}
