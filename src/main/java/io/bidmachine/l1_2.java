/*
 * Holds a string token and an int type. As a LazyValue, get() uses the type to pass the token to
 * one of two suppliers. As a billing acknowledge listener, it logs the acknowledgement outcome
 * together with the token.
 */
package io.bidmachine;

import billing.BillingController;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

import logging.Logger;

import logutil.LogHelper;

public final class l1_2 implements LazyValue, AcknowledgePurchaseResponseListener {

    public final int a;
    public final String b;

    public l1_2(final String token, final int type) {
        this.a = type;
        this.b = token;
    }

    @Override
    public Object get() {
        // Type 0 selects the first supplier; every other value takes the default branch.
        switch (this.a) {
            case 0:
                return m1_2.a(this.b);
            default:
                return VisibilityTrackerImpl.k(this.b);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        Logger logger = BillingController.logger;
        // Only response code 0 counts as success; any other code is logged as an error with the
        // code and token.
        if (billingResult.getResponseCode() == 0) {
            LogHelper.logValue("AcknowledgePurchase success, token: ", this.b, logger);
        } else {
            logger.error("AcknowledgePurchase failed: " + billingResult.getResponseCode() + ", token: " + this.b, null);
        }
    }
}
