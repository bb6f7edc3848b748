package billing;

import common.Logger;

/**
 * Billing log and the callback of acknowledging a purchase.
 */
public final class BillingUtils {
    public static final Logger logger = BillingManager.LOG;

    private BillingUtils() {
    }

    /** Told whether a purchase token was acknowledged. */
    public interface AcknowledgeListener extends BillingManager.AcknowledgeCallback {
    }
}
