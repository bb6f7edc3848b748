package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.RemoteConfig;
import common.Logger;

/**
 * Ad settings read from the remote config and the ad debug switches.
 */
public final class AdConfig {
    public static final Logger logger = new Logger("AdConfig");

    private AdConfig() {
    }

    /** Consent through UMP comes first unless the remote config turns it off; the debug switch forces it. */
    public static boolean isUmpEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        if (prefs != null && prefs.getBoolean("is_test_ump_enabled", false)) {
            return true;
        }
        return RemoteConfig.getInstance().getBoolean("ads", "IsUmpEnabled", true);
    }
}
