// Stand-in for the Firebase Remote Config get-parameter handler (Firebase is not served here).
package configstore;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class ConfigValueHandler {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ConfigValueHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** Personalization listeners hear of activated values read; there are none here. */
    public void recordActivatedValue(String key, ConfigContainer container) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
