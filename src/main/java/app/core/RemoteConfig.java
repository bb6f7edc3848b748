package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

/**
 * The app's remote settings. A value is stored under its section and name joined by "_"
 * (section "app", name "X" is key "app_X"); a missing or unreadable value gives the caller's
 * default.
 */
public final class RemoteConfig {
    public static final Logger logger = Logger.create(RemoteConfig.class);
    private static volatile RemoteConfig instance;

    public final RemoteConfigHelper helper = new RemoteConfigHelper();
    public final List<Listener> listeners = new ArrayList<>();
    public volatile boolean initialized;
    public volatile boolean ready;
    public InstallInfo installInfo;

    public interface Listener {
        void onRemoteConfigRefreshed();

        void onRemoteConfigReady();
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public void addListener(Listener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void addReadyListener(Listener listener) {
        addListener(listener);
    }

    public void notifyReady() {
        ready = true;
        for (Listener listener : copyListeners()) {
            listener.onRemoteConfigReady();
        }
    }

    public void notifyRefreshed() {
        for (Listener listener : copyListeners()) {
            listener.onRemoteConfigRefreshed();
        }
    }

    private List<Listener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public String getKey(String... names) {
        return String.join("_", names);
    }

    public String createKey(String name) {
        return getKey(name);
    }

    public String getString(String name) {
        return getKey(name);
    }

    /**
     * The raw text stored under the key, or null while the config is not ready or has no such key.
     */
    public String getRawValue(String key) {
        if (!RemoteConfigHelper.isReady()) {
            return null;
        }
        String resolvedKey = RemoteConfigHelper.resolveKey(key);
        if (!RemoteConfigHelper.hasKey(resolvedKey)) {
            return null;
        }
        return RemoteConfigHelper.remoteConfig.getString(resolvedKey);
    }

    public String getString(String key, String defaultValue) {
        String value = getRawValue(key);
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getRawValue(key);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public boolean getBoolean(String section, String name, boolean defaultValue) {
        return getBoolean(getKey(section, name), defaultValue);
    }

    public long getLong(long defaultValue, String section, String name) {
        String value = getRawValue(getKey(section, name));
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getDouble(String key, double defaultValue) {
        String value = getRawValue(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Reads a JSON array of strings.
     */
    public String[] getStringArray(String key, String[] defaultValue) {
        String value = getRawValue(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            JSONArray array = new JSONArray(value);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.getString(i);
            }
            return result;
        } catch (JSONException e) {
            logger.error("Not a string array, key: " + key, e);
            return defaultValue;
        }
    }

    /**
     * Reads a JSON object, falling back to the default JSON text; null when neither gives one.
     */
    public RemoteConfigValue getConfigValue(String section, String name, String defaultJson) {
        String value = getRawValue(getKey(section, name));
        if (value == null) {
            value = defaultJson;
        }
        if (value == null) {
            return null;
        }
        try {
            return new RemoteConfigValue(new JSONObject(value));
        } catch (JSONException e) {
            logger.error("Not a JSON object, key: " + getKey(section, name), e);
            return null;
        }
    }
}
