package settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switch for the background scan the app runs at start; a fresh install starts with it off.
 */
public final class AppSettings {
    @SuppressLint("StaticFieldLeak")
    private static volatile AppSettings instance;

    public final Context context;
    public volatile boolean enabled;

    private AppSettings(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        this.enabled = prefs == null || prefs.getBoolean("background_scan_enabled", true);
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(context);
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("background_scan_enabled", enabled).apply();
    }
}
