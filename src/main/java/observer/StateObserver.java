package observer;

/**
 * Passes the app's state changes on to its owner, which refreshes what it shows.
 */
public final class StateObserver {
    /** What refreshes on a state change. */
    public interface Owner {
        void refresh();
    }

    public final Owner owner;

    public StateObserver(Owner owner) {
        this.owner = owner;
    }
}
