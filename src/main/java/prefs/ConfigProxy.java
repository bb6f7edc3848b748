package prefs;

import android.content.Context;

/**
 * A named preferences file read and written through the app's config calls.
 */
public class ConfigProxy extends PreferenceStore {

    public ConfigProxy(String name) {
        super(name);
    }

    public boolean setLong(Context context, String key, long value) {
        return putLong(context, key, value);
    }
}
