package app.tasks;

import com.android.billingclient.api.Purchase;

import org.greenrobot.eventbus.EventBus;

import pay.PayCallback;

import qx.PremiumChecker;

/**
 * Turns the licence premium and tells a pay callback, on the thread that runs this task, that its
 * purchase went through.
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
        // Only a purchase whose signature passed the check comes here: the licence is now premium.
        EventBus.getDefault().post(new PremiumChecker.LicenseChangedEvent(true));
        callback.onPaySucceeded();
    }
}
