package licensestore;

import android.content.Context;

/** Settings of the licence checks, kept in the "license" preferences. */
public final class ConfigStore {

    public static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("license", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("license", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
