package lockconfig;

import android.content.Context;
import android.content.SharedPreferences;

/** Writes the app lock's type and the hash of its PIN or pattern. */
public final class LockSettingsEditor {

    private static volatile LockSettingsEditor instance;

    public final Context context;

    private LockSettingsEditor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LockSettingsEditor getInstance(Context context) {
        if (instance == null) {
            synchronized (LockSettingsEditor.class) {
                if (instance == null) {
                    instance = new LockSettingsEditor(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences.Editor edit() {
        return context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit();
    }

    /** 1 for a pattern, 2 for a PIN. */
    public void setLockType(int lockType) {
        edit().putInt("lock_type", lockType).apply();
    }

    public void setPatternHash(String hash) {
        edit().putString("pattern_code_hash", hash).apply();
    }

    public void setPinHash(String hash) {
        edit().putString("pin_code_hash", hash).apply();
    }
}
