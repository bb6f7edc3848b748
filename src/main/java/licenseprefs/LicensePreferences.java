package licenseprefs;

import preference.PreferenceStore;

/** The "license" preferences, where the licence check settings are kept. */
public final class LicensePreferences {

    public static final PreferenceStore store = new PreferenceStore("license");

    private LicensePreferences() {
    }
}
