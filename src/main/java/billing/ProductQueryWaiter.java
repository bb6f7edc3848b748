/*
 * Waits on a latch for up to 15 seconds, then posts one task per registered query listener to the
 * main thread. An opened latch with no stored error sends a success task. An opened latch with an
 * error in the first array slot sends the error. A timeout sends a separate task. The listener
 * list is cleared afterwards.
 */
package billing;

import com.applovin.impl.sdk.f0_2;

import app.common.MainThread;
import dispatch.CallbackTask;
import dispatch.DispatchTask;
import model.QueryError;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ProductQueryWaiter implements Runnable {
    public final BillingManager owner;
    public final CountDownLatch latch;
    /**
     * Only index 0 is read, and only after the latch opens or the wait times out.
     */
    public final QueryError[] results;

    public ProductQueryWaiter(CountDownLatch latch, BillingManager owner, QueryError[] results) {
        this.owner = owner;
        this.latch = latch;
        this.results = results;
    }

    @Override
    public void run() {
        CountDownLatch latch = this.latch;
        QueryError[] errors = results;
        BillingManager owner = this.owner;
        CopyOnWriteArrayList<BillingManager.QueryCallback> listeners = owner.queryListeners;
        try {
            // await returns false on timeout. Because it blocks for up to 15 seconds, this
            // runnable must not run on the main thread.
            boolean await = latch.await(15, TimeUnit.SECONDS);
            // CopyOnWriteArrayList iterates a snapshot. Listeners added during the loop are not
            // notified by it, but the clear below still removes them.
            for (BillingManager.QueryCallback cb : listeners) {
                if (await) {
                    if (errors[0] == null) {
                        Objects.requireNonNull(cb);
                        MainThread.post(new f0_2(cb, 3));
                    } else {
                        // 查询产品异常
                        MainThread.post(new DispatchTask(2, cb, errors));
                    }
                } else {
                    // 超时
                    MainThread.post(new CallbackTask(cb, 4));
                }
            }
            listeners.clear();
        } catch (InterruptedException e) {
            BillingManager.LOG.error(null, e);
        }
    }
}
