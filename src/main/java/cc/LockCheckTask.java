package cc;

import android.os.SystemClock;

import ora.lib.applock.ui.activity.AppLockSecureBaseActivity;

/**
 * Check by type: 1 runs shortly after a secured screen stopped; when no secured screen has started
 * since, the app went to the background and the screen must be unlocked again on return.
 */
public final class LockCheckTask implements Runnable {
    public final Object target;
    public final int type;
    public final long createdTime = SystemClock.elapsedRealtime();

    public LockCheckTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default: {
                AppLockSecureBaseActivity<?> activity = (AppLockSecureBaseActivity<?>) target;
                if (AppLockSecureBaseActivity.lastStartElapsedTime < createdTime) {
                    AppLockSecureBaseActivity.logger.debug("No secure screen started since stop, lock " + activity.getClass());
                    activity.needToLock = true;
                }
                break;
            }
        }
    }
}
