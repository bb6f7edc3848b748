package app.core;

/**
 * Receives the ready and refreshed signals of the fetched config.
 */
public final class RemoteConfigListener {
    public final RemoteConfigInitializer initializer;

    public RemoteConfigListener(RemoteConfigInitializer initializer) {
        this.initializer = initializer;
    }

    public void onConfigReady() {
        initializer.onReady();
    }

    public void onConfigRefreshed() {
        initializer.onRefreshed();
    }
}
