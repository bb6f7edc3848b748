/*
 * Acts as several unrelated single-method callbacks in one class. It logs a purchase
 * acknowledgement, builds a DefaultAnalyticsCollector from a Clock, and checks the type of an
 * invoked argument.
 */
package io.bidmachine.media3.exoplayer;

import androidx.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import billing.BillingUtils;

import mi.Converter;

import p4.Callbacks;

import xg.Invokers;

public final class MultiCallback implements Converter, BillingUtils.AcknowledgeListener, Invokers.Callback, Callbacks.Callback {

    /**
     * The two-argument and three-argument constructors ignore their arguments and fix this at 2 or
     * 3, while the one-argument constructor stores the value it is given; invoke takes its first
     * case only for 2.
     */
    public final int action;

    public MultiCallback(lf.Holder.Factory delegate, int action) {
        this.action = 2;
    }

    public MultiCallback(u4.Wrapper.Factory delegate, boolean batched, int action) {
        this.action = 3;
    }

    public MultiCallback(int action) {
        this.action = action;
    }

    @Override
    public void onAcknowledged(String purchaseToken, boolean isAcknowledged) {
        BillingUtils.logger.log("Acknowledge purchase: " + purchaseToken + " result: " + isAcknowledged);
    }

    @Override
    public Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    @Override
    public void invoke(Object act) {
        switch (this.action) {
            case 2:
                // Only a type and null check on the listener.
                ((lf.Holder) act).getClass();
                return;
            default:
                ((u4.Wrapper) act).getClass();
                return;
        }
    }
}
