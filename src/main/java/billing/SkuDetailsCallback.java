package billing;

import java.util.Map;

import model.QueryError;
import model.SkuDetailInfo;

/**
 * Gets the store details of queried products, keyed by product id, or through listener the error
 * that stopped the query.
 */
public abstract class SkuDetailsCallback {
    public final Listener listener;

    public SkuDetailsCallback(Listener listener) {
        this.listener = listener;
    }

    public abstract void onSkuDetails(Map<String, SkuDetailInfo> skuDetails);

    /** Told when the products could not be queried. */
    public interface Listener {
        void onError(QueryError error);
    }
}
