package lockconfig;

import android.content.Context;

import prefs.PreferenceStore;

/** The lock type and the switches of the lock screen, read from the "app_lock" preferences. */
public final class LockTypeHelper {

    public static final PreferenceStore config = new PreferenceStore("app_lock");

    private LockTypeHelper() {
    }

    /** 1 for a pattern, 2 for a PIN. */
    public static int getLockType(Context context) {
        return LockSettings.getLockType(context);
    }
}
