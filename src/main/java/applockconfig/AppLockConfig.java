package applockconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App Lock settings kept in the "app_lock" preferences.
 */
public final class AppLockConfig {
    private static volatile AppLockConfig instance;

    public final Context context;

    private AppLockConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppLockConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockConfig.class) {
                if (instance == null) {
                    instance = new AppLockConfig(context);
                }
            }
        }
        return instance;
    }

    public void setDisguiseLockEnabled(boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().putBoolean("disguise_enabled", enabled).apply();
        }
    }
}
