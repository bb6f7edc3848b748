package appui;

import app.core.RemoteConfig;

/**
 * Starts the app UI manager once the remote config is ready.
 */
public final class ConfigReadyListener implements RemoteConfig.Listener {
    public final AppUiManager manager;

    public ConfigReadyListener(AppUiManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRemoteConfigRefreshed() {
    }

    @Override
    public void onRemoteConfigReady() {
        manager.start();
    }
}
