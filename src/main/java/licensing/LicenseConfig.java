package licensing;

import licensestore.ConfigStore;

/** The licence check settings. */
public final class LicenseConfig {

    public static final ConfigStore store = ConfigStore.INSTANCE;

    private LicenseConfig() {
    }
}
