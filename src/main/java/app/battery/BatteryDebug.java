/*
 * Tells whether battery debug mode is on, via the is_debugging_battery flag in a shared
 * PreferenceStore; false by default.
 */
package app.battery;

import android.content.Context;

import app.prefs.PreferenceStore;

public final class BatteryDebug {
    public static final PreferenceStore debugStore = new PreferenceStore("battery");

    public static boolean isDebuggingBattery(Context context) {
        return debugStore.getBoolean(context, "is_debugging_battery", false);
    }
}
