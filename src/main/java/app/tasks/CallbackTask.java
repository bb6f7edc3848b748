package app.tasks;

import com.android.billingclient.api.Purchase;

import pay.PayCallback;

/**
 * Tells a pay callback, on the thread that runs this task, that its purchase went through.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final PayCallback callback;
    public final Purchase purchase;

    public CallbackTask(int kind, PayCallback callback, Purchase purchase) {
        this.kind = kind;
        this.callback = callback;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        callback.onPaySucceeded();
    }
}
