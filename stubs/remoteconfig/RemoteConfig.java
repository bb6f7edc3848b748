// Stand-in for FirebaseRemoteConfig (com.google.firebase:firebase-config).
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import configstore.ConfigCache;
import configstore.ConfigValueHandler;

import yk.RemoteConfigClient;

/** A Remote Config instance whose values come from its activated configs, else its defaults. */
public class RemoteConfig extends RemoteConfigClient {
    public final ValueHandler handler = new ValueHandler();

    public RemoteConfig(Context context, String namespace) {
        super(context, namespace);
    }

    /** The value of a key, or "" when neither the activated configs nor the defaults hold it. */
    public String getString(String key) {
        return handler.getValue(key).value;
    }

    /** A config value and where it came from. */
    public static class Value {
        public static final int SOURCE_STATIC = 0;
        public static final int SOURCE_DEFAULT = 1;
        public static final int SOURCE_REMOTE = 2;

        public final String value;
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }

    /** Looks values up, activated configs first. */
    public class ValueHandler extends ConfigValueHandler {
        public ValueHandler() {
            super((ConfigCache) RemoteConfig.this.activatedCache, (ConfigCache) RemoteConfig.this.defaultsCache);
        }

        public Value getValue(String key) {
            ConfigContainer activated = activatedCache.a();
            if (activated != null && activated.b.has(key)) {
                return new Value(activated.b.optString(key), Value.SOURCE_REMOTE);
            }
            ConfigContainer defaults = defaultsCache.a();
            if (defaults != null && defaults.b.has(key)) {
                return new Value(defaults.b.optString(key), Value.SOURCE_DEFAULT);
            }
            return new Value("", Value.SOURCE_STATIC);
        }
    }
}
