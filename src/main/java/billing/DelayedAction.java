/*
 * Bundles a Handler, a deferred task and a scheduled flag. PurchaseFlowListener reads the flag to
 * choose between hiding loading and clearing the handler's queued work.
 */
package billing;

import android.os.Handler;

import app.ui.callback.DeferredTaskRunnable;

// 持有Handler、目标任务与1秒的延迟时间
public final class DelayedAction {

    public final Handler handler;
    public final long delayMillis;
    public final DeferredTaskRunnable target;
    public boolean scheduled;

    public DelayedAction(DeferredTaskRunnable target) {
        // new Handler() binds to the Looper of the constructing thread, so the object must be
        // created on a thread that has one.
        this.handler = new Handler();
        this.scheduled = false;
        this.target = target;
        this.delayMillis = 1000;
    }
}
