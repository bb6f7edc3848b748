package netstate;

/**
 * Follows whether the device has a usable network.
 */
public final class NetworkStateWatcher {

    /**
     * Told when a network becomes available and when the last one is lost.
     */
    public interface Listener {
        void onActive();

        void onInactive();
    }
}
