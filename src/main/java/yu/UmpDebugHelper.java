package yu;

import android.content.Context;
import android.content.SharedPreferences;

/** The ads debug switch that forces the UMP consent flow on, kept in the "ad_config" preferences. */
public final class UmpDebugHelper {
    private UmpDebugHelper() {
    }

    public static boolean isTestUmpEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("is_test_ump_enabled", false);
    }
}
