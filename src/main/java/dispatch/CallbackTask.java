package dispatch;

import billing.BillingManager;
import model.QueryError;

/** Task by kind, posted to the main thread: 4 tells a product query callback that the query timed out. */
public final class CallbackTask implements Runnable {
    /** The store's SERVICE_TIMEOUT response code. */
    public static final int RESPONSE_SERVICE_TIMEOUT = -3;

    public final BillingManager.QueryCallback callback;

    public final int kind;

    public CallbackTask(BillingManager.QueryCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onError(new QueryError(RESPONSE_SERVICE_TIMEOUT, "Query products timed out"));
    }
}
