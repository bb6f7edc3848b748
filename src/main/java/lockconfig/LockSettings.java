package lockconfig;

import android.content.Context;

/** The app lock settings as stored in the "app_lock" preferences. */
public final class LockSettings {

    private LockSettings() {
    }

    /** 1 for a pattern, 2 for a PIN. */
    public static int getLockType(Context context) {
        return context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getInt("lock_type", 1);
    }

    public static boolean isLockEnabled(Context context) {
        return context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).getBoolean("lock_enabled", false);
    }
}
