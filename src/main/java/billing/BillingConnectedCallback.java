/*
 * Continues a purchase once a prior query step has finished. An error is reported to the pay
 * callback as BILLING_UNAVAILABLE. On success, the shared billing session is connected on a
 * background executor with a PurchaseFlowListener that carries the same purchase arguments
 * forward.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;

import im.AppExecutors;
import model.QueryError;
import model.SkuDetailInfo;
import pay.PayCallback;
import session.BillingSession;
import session.ConnectTask;

/**
 * Callback invoked once the query succeeds.
 *
 * <p>
 * Connects a billing session and then launches the billing flow.
 * </p>
 */
public final class BillingConnectedCallback implements BillingManager.QueryCallback {
    public final SkuDetailInfo skuDetail;
    public final DelayedAction callback;
    public final String scene;
    public final PayCallback payCallback;
    public final Activity activity;
    /**
     * Supplies the context used to connect the session. PurchaseFlowListener later reads this
     * manager's billing client and pending maps through it.
     */
    public final BillingManager owner;

    public BillingConnectedCallback(BillingManager owner, DelayedAction callback,
                                    PayCallback payCallback, Activity activity,
                                    SkuDetailInfo skuDetail, String scene) {
        this.owner = owner;
        this.callback = callback;
        this.payCallback = payCallback;
        this.activity = activity;
        this.skuDetail = skuDetail;
        this.scene = scene;
    }

    @Override
    public void onError(QueryError error) {
        // The QueryError itself is dropped, so every query error maps to the same response code
        // for the pay callback.
        payCallback.onPayFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override
    public void onSuccess() {
        BillingSession session = BillingSession.getInstance();
        Context context = owner.context;
        PurchaseFlowListener listener = new PurchaseFlowListener(this,
                callback, payCallback, activity, skuDetail, scene);
        // getClass only null-checks the session singleton before the task captures it.
        session.getClass();
        // Connecting runs off the calling thread, so this method returns at once and the listener
        // is called later with the session result.
        AppExecutors.background.execute(new ConnectTask(session, context, listener, 0));
    }
}
