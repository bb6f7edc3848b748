package lockconfig;

import android.content.Context;
import android.content.SharedPreferences;

/** Switches of the lock screen, stored in the "app_lock" preferences. */
public final class LockManager {

    private static volatile LockManager instance;

    public final Context context;

    private LockManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LockManager.class) {
                if (instance == null) {
                    instance = new LockManager(context);
                }
            }
        }
        return instance;
    }

    private void put(String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setHidePatternPathEnabled(boolean enabled) {
        put("hide_pattern_path_enabled", enabled);
    }

    public void setRandomKeyboardEnabled(boolean enabled) {
        put("random_password_keyboard_enabled", enabled);
    }

    public void setBreakInAlertEnabled(boolean enabled) {
        put("break_in_alert_enabled", enabled);
    }

    public void setDelayLockEnabled(boolean enabled) {
        put("delay_lock_enabled", enabled);
    }
}
