package app.core2;

import ora.lib.application.ApplicationDelegateManager;

/**
 * Gives the billing code the app's delegate manager once the application has made it; the app's
 * public key is available only then.
 */
public final class PublicKeyConfig {

    /** Holds the delegate manager the key belongs to. */
    public static final class Provider {
        public final ApplicationDelegateManager manager;

        public Provider(ApplicationDelegateManager manager) {
            this.manager = manager;
        }
    }

    public static volatile Provider provider;

    private PublicKeyConfig() {
    }

    /** True once the delegate manager exists; provider then holds it. */
    public static boolean isAvailable() {
        ApplicationDelegateManager manager = ApplicationDelegateManager.instance;
        if (manager == null) {
            return false;
        }
        if (provider == null || provider.manager != manager) {
            provider = new Provider(manager);
        }
        return true;
    }
}
