package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads values from one named SharedPreferences file.
 */
public final class PreferenceStore {
    public final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }
}
