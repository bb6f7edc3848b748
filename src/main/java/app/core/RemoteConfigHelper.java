/*
 * Wraps a remote config object held in static state. Values are read only after remoteConfig is
 * set and ready is true, and keys may be swapped for test-prefixed ones. getLong falls back from
 * activated values to default values. onRefreshed drives readiness and listener notices, and
 * fetchAndActivate starts a fetch alongside a background task that shares a latch with the fetch's
 * completion listener.
 */
package app.core;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import im.AppContextHolder;
import base.Logger;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import configstore.ConfigCache;
import configstore.ConfigValueHandler;
import logutil.LogHelper;
import remoteconfig.RemoteConfig;

public final class RemoteConfigHelper {

    public static final Logger logger = new Logger(Logger.createTag(""));
    @SuppressLint("StaticFieldLeak")
    public static RemoteConfig remoteConfig;
    public static RemoteConfigListener listener;
    /**
     * Last value seen by onRefreshed; 0 means none yet, so the next refresh is always reported.
     */
    public static volatile long lastRefreshedValue = 0;
    public static boolean ready = false;
    public static boolean active = true;

    /**
     * Returns false before the config is ready. Otherwise it looks the key up in the JSON of a
     * container reached through a privately declared RemoteConfig field. A null cache, container
     * or JSON counts as absent. If reflective access fails, it asks the value handler and treats
     * any nonzero source as present.
     */
    public static boolean hasKey(String key) {
        boolean hasKey = false;
        boolean hasKeyTest = false;

        if (!isReady()) {
            LogHelper.logWithKey("Frc is not ready. Key: ", key, logger);
            return false;
        }

        try {
            ConfigContainer firebaseTest = null;
            Field firebaseTestPre = RemoteConfig.class.getDeclaredField("");
            firebaseTestPre.setAccessible(true);
            ConfigCache r = (ConfigCache) firebaseTestPre.get(remoteConfig);
            if (r != null) firebaseTest = r.getContainer();
            if (firebaseTest != null) {
                JSONObject confContainer = firebaseTest.b;
                if (confContainer != null) hasKeyTest = firebaseTest.b.has(key);
            }
            if (hasKeyTest) {
                return true;
            }
            ConfigContainer firebase = null;

            Field firebasePre = RemoteConfig.class.getDeclaredField("");
            firebasePre.setAccessible(true);
            ConfigCache r2 = (ConfigCache) firebasePre.get(remoteConfig);
            if (r2 == null) return false;
            firebase = r2.getContainer();
            if (firebase != null) {
                JSONObject conf = firebase.b;
                if (conf != null) hasKey = firebase.b.has(key);
            }
            if (hasKey) {
                return true;
            }
            return false;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            logger.logError(null, e);
            return remoteConfig.handler.getValue(key).source != 0;
        }
    }

    public static void fetchAndActivate() {
        logger.log("firebaseRemoteFetchAndActivate");

        // The same latch instance goes to both the background task and the completion listener.
        // remoteConfig must already be set, because readiness is not checked here.
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(new LatchTask(latch, 0)).start();

        remoteConfig.fetchAndActivate().addOnCompleteListener(new FetchCompleteListener(latch));

    }

    /**
     * Returns 0 when not ready, when the resolved key is absent, or when neither activated nor
     * default values read as a long. A stored 0 and a missing value therefore look the same to
     * callers.
     */
    public static long getLong(String key) {
        if (!isReady()) {
            LogHelper.logWithKey("Frc is not ready. Key:", key, logger);
            return 0;
        }
        key = resolveKey(key);

        if (!hasKey(key)) {
            return 0;
        }

        ConfigValueHandler handler = remoteConfig.handler;

        ConfigCache activatedConfig = handler.activatedCache;
        ConfigContainer activeConfig = activatedConfig.getContainer();
        Long activeConfigValue = null;
        if (activeConfig != null) {
            try {
                // A value that cannot be read as a long throws JSONException, which is swallowed
                // so that the lookup falls through to the defaults.
                activeConfigValue = activeConfig.b.getLong(key);
            } catch (JSONException e) {
                // Ignored, assume default value in the case of failure.
            }
        }

        if (activeConfigValue != null) {
            // Only values taken from the activated config are recorded on the handler; default
            // values return without that call.
            handler.recordActivatedValue(key, activatedConfig.getContainer());

            return activeConfigValue;
        }

        ConfigContainer defaultConfig = handler.defaultsCache.getContainer();
        Long defaultConfigValue = null;
        if (defaultConfig != null) {
            try {
                defaultConfigValue = defaultConfig.b.getLong(key);
            } catch (JSONException e) {
                // Ignored, assume default value in the case of failure.
            }
        }
        if (defaultConfigValue != null) {
            return defaultConfigValue;
        }

        ConfigValueHandler.logMissingValue(key, "Long");

        return 0;
    }

    // In test mode a "test_"-prefixed key takes precedence when it exists.
    public static String resolveKey(String key) {
        if (apphelper.CleanRecordHelper.isTestMode(AppContextHolder.context)) {
            String newKeyName = "test_" + key;
            if (hasKey(newKeyName)) {
                return newKeyName;
            }
        }
        return key;
    }

    public static boolean isReady() {
        return remoteConfig != null && ready;
    }

    public static void onRefreshed(boolean initialized) {
        // The first call marks the config ready and sends onConfigReady whatever initialized is;
        // later calls act only when initialized is true.
        if (!ready) {
            ready = true;
            logger.log("OnReady callback hasn't called. Call onReady callback");
            if (listener != null) {
                listener.onConfigReady();
            }
        } else if (initialized) {
            // The class lock makes comparing and updating lastRefreshedValue one step across
            // concurrent refreshes.
            synchronized (RemoteConfigHelper.class) {
                logger.log("==> onFrcRefreshed");
                Long value = getLong("");
                // Notifies only on a new value: with last 5, a read of 5 is skipped, while a read
                // of 7 is stored and reported. With last 0, every read is reported.
                if (!(lastRefreshedValue > 0 && lastRefreshedValue == value)) {
                    lastRefreshedValue = value;
                    if (listener != null) {
                        listener.onConfigRefreshed();
                    }
                }
            }
        }
    }

}
