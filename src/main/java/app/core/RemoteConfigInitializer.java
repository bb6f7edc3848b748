package app.core;

import tv.RemoteConfigCallback;

/**
 * Brings the app's RemoteConfig up once the fetched config is ready and passes refreshes on.
 */
public final class RemoteConfigInitializer {
    public final RemoteConfig remoteConfig;
    public final InstallInfo installInfo;
    public final RemoteConfigCallback callback;

    public RemoteConfigInitializer(RemoteConfig remoteConfig, InstallInfo installInfo, RemoteConfigCallback callback) {
        this.remoteConfig = remoteConfig;
        this.installInfo = installInfo;
        this.callback = callback;
        remoteConfig.installInfo = installInfo;
        remoteConfig.initialized = true;
        remoteConfig.addListener(callback);
    }

    public void onReady() {
        remoteConfig.notifyReady();
    }

    public void onRefreshed() {
        remoteConfig.notifyRefreshed();
    }
}
