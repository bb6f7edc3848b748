package session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.AdvertisingDataManager;

/**
 * Background work of a billing session, chosen by type: 0 reads the advertising id for the
 * purchase and hands the result to the listener on the main thread. No order is created ahead
 * of the store's flow, so the order id stays null.
 */
public final class ConnectTask implements Runnable {
    public final BillingSession session;
    public final Context context;
    public final BillingSession.Listener listener;
    public final int type;

    public ConnectTask(BillingSession session, Context context, BillingSession.Listener listener, int type) {
        this.session = session;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        String adId = AdvertisingDataManager.getAdvertisingId(context, false);
        BillingSession.Result result = new BillingSession.Result(null, adId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(result));
    }
}
