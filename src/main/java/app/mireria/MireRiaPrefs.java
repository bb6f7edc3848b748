/*
 * Reads the last junk clean time from the "junk_clean" preference store, passing 0L as the
 * fallback.
 */
package app.mireria;

import android.content.Context;

import prefs.PreferenceStore;

public final class MireRiaPrefs {
    public static final PreferenceStore preferences = new PreferenceStore("junk_clean");
    
    public static long getLastCleanTime(Context context) {
        return MireRiaPrefs.preferences.getLong(context, "last_clean_junk_time", 0L);
    }
}
