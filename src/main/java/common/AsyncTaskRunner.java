package common;

import android.os.SystemClock;

import java.util.function.Supplier;

/**
 * Runs onStart on the calling thread, then, on a background thread, waits (checking every 200 ms,
 * for up to 5 seconds) for the condition to hold, runs action if it did, and always runs onEnd.
 */
public final class AsyncTaskRunner {
    private static final long CHECK_INTERVAL_MS = 200L;
    private static final long TIMEOUT_MS = 5000L;

    public final Supplier condition;
    public final Runnable action;
    public final Runnable onEnd;
    public final Runnable onStart;

    public AsyncTaskRunner(Supplier condition, Runnable action, Runnable onEnd, Runnable onStart) {
        this.condition = condition;
        this.action = action;
        this.onEnd = onEnd;
        this.onStart = onStart;
    }

    public void start() {
        onStart.run();
        new Thread(() -> {
            try {
                long deadline = SystemClock.elapsedRealtime() + TIMEOUT_MS;
                boolean ready = Boolean.TRUE.equals(condition.get());
                while (!ready && SystemClock.elapsedRealtime() < deadline) {
                    SystemClock.sleep(CHECK_INTERVAL_MS);
                    ready = Boolean.TRUE.equals(condition.get());
                }
                if (ready) {
                    action.run();
                }
            } finally {
                onEnd.run();
            }
        }).start();
    }
}
