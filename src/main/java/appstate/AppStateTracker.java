package appstate;

/**
 * Tells its listeners when the app's foreground state changes.
 */
public final class AppStateTracker {
    private AppStateTracker() {
    }

    public interface Listener {
        void onStateChanged();
    }
}
