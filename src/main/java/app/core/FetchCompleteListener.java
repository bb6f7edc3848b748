package app.core;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Without a latch: the settings and defaults are in place, so the first fetch starts. With a
 * latch: a fetch finished, so the waiting LatchTask is released and the config is refreshed.
 */
public final class FetchCompleteListener implements OnCompleteListener {
    public final CountDownLatch latch;

    public FetchCompleteListener() {
        this.latch = null;
    }

    public FetchCompleteListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        if (latch == null) {
            RemoteConfigHelper.fetchAndActivate();
            return;
        }
        latch.countDown();
        boolean activated = task.isSuccessful();
        RemoteConfigHelper.logger.info("fetchAndActivate completed, successful: " + activated);
        RemoteConfigHelper.onRefreshed(activated);
    }
}
