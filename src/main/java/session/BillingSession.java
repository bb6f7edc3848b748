package session;

/**
 * Prepares a purchase before the store's flow opens: the ids the purchase is tracked by.
 */
public final class BillingSession {
    private static final BillingSession INSTANCE = new BillingSession();

    /** Told on the main thread once the session is ready for the purchase. */
    public interface Listener {
        void onPayResult(Result result);
    }

    /** The ids of a purchase: the order's id and the advertising id, each null when not known. */
    public static final class Result {
        public final String orderId;
        public final String adId;

        public Result(String orderId, String adId) {
            this.orderId = orderId;
            this.adId = adId;
        }
    }

    public static BillingSession getInstance() {
        return INSTANCE;
    }
}
