package startup;

import ora.clean.MainApplication;

/** Startup hooks for application components; every hook is optional. */
public interface AppInitializer {
    /**
     * Empty defaults let an implementation override only the hooks it needs.
     */
    default void initTracking(MainApplication application) {}

    default void onBootComplete() {}

    default void initChannel(MainApplication application) {}

    default void initServices(MainApplication application) {}
}
