package licensing;

import billing.BillingException;
import model.ConsumeResult;

/** Purchases of the app's products, including consuming a bought product so it can be bought again. */
public final class PurchaseController {

    private PurchaseController() {
    }

    /** Told how consuming a purchase ended. */
    public interface ConsumeCallback {
        void onConsumeSucceeded(ConsumeResult result);

        void onConsumeFailed(BillingException error);
    }
}
