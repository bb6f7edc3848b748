package ads;

/**
 * Callbacks of an ad placed on a page.
 */
public final class AdController {
    private AdController() {
    }

    public interface Callback {
        void onClosed();
    }
}
