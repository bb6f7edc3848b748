package adkit;

/**
 * Loads the ad of a page; the callback hears when the load has finished.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public interface AdCallback {
        void onCompleted();
    }
}
