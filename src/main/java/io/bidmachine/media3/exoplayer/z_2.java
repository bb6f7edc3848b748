package io.bidmachine.media3.exoplayer;

import billing.BillingController;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/** By type: 1 logs how consuming a verified purchase ended. */
public final class z_2 implements ConsumeResponseListener {
    public final int type;

    public z_2(int type) {
        this.type = type;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        switch (type) {
            default:
                if (billingResult.getResponseCode() == 0) {
                    BillingController.logger.debug("Purchase consumed, token: " + purchaseToken);
                } else {
                    BillingController.logger.error("Fail to consume purchase, code: "
                            + billingResult.getResponseCode() + ", token: " + purchaseToken, null);
                }
                break;
        }
    }
}
