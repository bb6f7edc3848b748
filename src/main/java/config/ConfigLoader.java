package config;

import android.content.Context;

/**
 * Holds the application context for the home page's settings; created on the page's first start.
 */
public final class ConfigLoader {
    private static volatile ConfigLoader instance;

    public final Context context;

    private ConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        return instance;
    }
}
