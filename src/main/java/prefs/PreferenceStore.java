package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in one named SharedPreferences file.
 */
public class PreferenceStore {
    public final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    private SharedPreferences get(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = get(context);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    public int getInt(Context context, int defaultValue, String key) {
        SharedPreferences preferences = get(context);
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = get(context);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences = get(context);
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = get(context);
        if (preferences == null) {
            return false;
        }
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean putInt(Context context, int value, String key) {
        SharedPreferences preferences = get(context);
        if (preferences == null) {
            return false;
        }
        preferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean putLong(Context context, String key, long value) {
        SharedPreferences preferences = get(context);
        if (preferences == null) {
            return false;
        }
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putValue(Context context, String key, long value) {
        return putLong(context, key, value);
    }
}
