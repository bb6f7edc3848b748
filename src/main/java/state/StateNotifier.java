package state;

/** Tells its listeners when an on/off state changes. */
public class StateNotifier {
    /** Told the new state. */
    public interface Listener {
        void onStateChanged(boolean on);
    }
}
