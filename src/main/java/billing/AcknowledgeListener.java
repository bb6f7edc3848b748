/*
 * Logs the outcome of one purchase acknowledgement and reports its token to a callback. Success is
 * logged at info level and any other response at error level, and the callback gets true only for
 * OK.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import common.Logger;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager.AcknowledgeCallback callback;
    public final String token;

    public AcknowledgeListener(String token, BillingManager.AcknowledgeCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger logger = BillingManager.LOG;
        // Only BillingResponseCode.OK counts as success. Every other code is logged as an error
        // and reported to the callback as false.
        final int responseCode = billingResult.getResponseCode();
        String message = BillingClient.BillingResponseCode.OK == responseCode
                ? "AcknowledgePurchase success, token: " + this.token
                : "AcknowledgePurchase failed: " + billingResult.getResponseCode() + ", token: " + this.token;

        if (BillingClient.BillingResponseCode.OK == responseCode) {
            logger.info(message);
        } else {
            logger.error(message, null);
        }
        boolean success = BillingClient.BillingResponseCode.OK == billingResult.getResponseCode();
        // The callback is invoked directly on the thread that delivered this response, after the
        // log line is written.
        callback.onAcknowledged(this.token, success);
    }
}
