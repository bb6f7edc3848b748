package io.bidmachine.media3.exoplayer.drm;

import billing.BillingManager;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Task by type: 1 consumes a verified purchase by its token through the billing client (first is
 * the billing manager, last the listener told the result).
 */
public final class l_2 implements Runnable {
    public final Object first;
    public final String token;
    public final Object listener;
    public final int type;

    public l_2(Object first, String token, Object listener, int type) {
        this.first = first;
        this.token = token;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((BillingManager) first).billingClient.consumeAsync(
                        ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                        (ConsumeResponseListener) listener);
                break;
        }
    }
}
