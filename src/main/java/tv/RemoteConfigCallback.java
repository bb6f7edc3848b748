package tv;

import app.core.RemoteConfig;
import ora.lib.application.ApplicationDelegateManager;

/**
 * Logs the remote config becoming ready and being refreshed for the application delegate.
 */
public final class RemoteConfigCallback implements RemoteConfig.Listener {
    public final ApplicationDelegateManager manager;

    public RemoteConfigCallback(ApplicationDelegateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRemoteConfigRefreshed() {
        ApplicationDelegateManager.logger.info("Remote config refreshed");
    }

    @Override
    public void onRemoteConfigReady() {
        ApplicationDelegateManager.logger.info("Remote config ready");
    }
}
