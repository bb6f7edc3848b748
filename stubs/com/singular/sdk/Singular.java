// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk).
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribution and event reporting. Nothing is sent: after init, what the app reports is written to
 * the log; before init it is refused, as the SDK does.
 */
public final class Singular {
    private static final String TAG = "Singular";
    private static final Map<String, String> globalProperties = new HashMap<>();
    private static boolean initialized;

    private Singular() {
    }

    public static synchronized boolean init(Context context, SingularConfig config) {
        globalProperties.putAll(config.globalProperties);
        initialized = true;
        Log.d(TAG, "init, customUserId: " + config.customUserId + ", globalProperties: " + globalProperties);
        return true;
    }

    public static synchronized boolean setGlobalProperty(String key, String value, boolean overrideExisting) {
        if (overrideExisting || !globalProperties.containsKey(key)) {
            globalProperties.put(key, value);
        }
        return true;
    }

    public static void onActivityPaused() {
    }

    public static void onActivityResumed() {
    }

    public static boolean event(String name) {
        return report("event " + name);
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return report("event " + name + " " + args);
    }

    public static boolean customRevenue(String name, JSONObject args) {
        return report("revenue event " + name + " " + args);
    }

    public static boolean revenue(String currency, double amount, Object purchase) {
        return report("revenue " + amount + " " + currency + " " + purchase);
    }

    public static void adRevenue(SingularAdData adData) {
        report("ad revenue " + adData);
    }

    private static synchronized boolean report(String what) {
        if (!initialized) {
            Log.w(TAG, "Singular is not initialized, dropping " + what);
            return false;
        }
        Log.d(TAG, what);
        return true;
    }
}
