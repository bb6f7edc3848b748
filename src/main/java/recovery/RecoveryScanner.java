package recovery;

import android.content.Context;
import android.content.SharedPreferences;

import core.Logger;

import install.InstallInfoManager;

/**
 * Runs the delayed "DR" pass after a fresh install and records when it last ran.
 */
public final class RecoveryScanner {
    public static final Logger LOG = Logger.forClass(RecoveryScanner.class);
    private static final RecoveryScanner INSTANCE = new RecoveryScanner();

    /** When the app was first installed (ms since the epoch), 0 when not known. */
    public long installTime;

    public static RecoveryScanner getInstance() {
        INSTANCE.installTime = InstallInfoManager.getInstance().installTime;
        return INSTANCE;
    }

    public void run(Context context, long timeMs) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastTime = preferences.getLong("last_dr_time", 0L);
        LOG.debug("Do DR, last time: " + lastTime + ", this time: " + timeMs);
        preferences.edit().putLong("last_dr_time", timeMs).apply();
    }
}
