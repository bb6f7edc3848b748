package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Kind 0 waits for a fetch and, if it takes too long, posts kind 1 to the main thread, which makes
 * the config ready with the values it already has.
 */
public final class LatchTask implements Runnable {
    public static final long TIMEOUT_SECONDS = 5;
    public final CountDownLatch latch;
    public final int kind;

    public LatchTask(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            RemoteConfigHelper.onRefreshed(false);
            return;
        }
        try {
            if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                RemoteConfigHelper.logger.info("Fetch timed out, use the current values");
                new Handler(Looper.getMainLooper()).post(new LatchTask(latch, 1));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
