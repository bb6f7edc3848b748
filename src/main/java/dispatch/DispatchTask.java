package dispatch;

import billing.BillingManager;
import model.QueryError;

/** Task by kind, posted to the main thread: 2 tells a product query callback why the query failed. */
public final class DispatchTask implements Runnable {
    public final int kind;

    public final BillingManager.QueryCallback callback;

    public final QueryError[] errors;

    public DispatchTask(int kind, BillingManager.QueryCallback callback, QueryError[] errors) {
        this.kind = kind;
        this.callback = callback;
        this.errors = errors;
    }

    @Override
    public void run() {
        callback.onError(errors[0]);
    }
}
