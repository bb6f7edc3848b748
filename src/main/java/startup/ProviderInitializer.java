package startup;

import ora.clean.MainApplication;

/**
 * The start-up module for the app's providers; it keeps the default hooks of AppInitializer.
 */
public final class ProviderInitializer implements AppInitializer {
    public final MainApplication application;

    private ProviderInitializer(MainApplication application) {
        this.application = application;
    }

    public static ProviderInitializer create(MainApplication application) {
        return new ProviderInitializer(application);
    }
}
