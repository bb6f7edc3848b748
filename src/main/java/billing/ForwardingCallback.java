/*
 * Passes each query outcome, error or success, unchanged to the QueryCallback given at
 * construction.
 */
package billing;

import model.QueryError;

/**
 * Forwarding QueryCallback.
 */
public final class ForwardingCallback implements BillingManager.QueryCallback {

    /**
     * Must be non-null. A null delegate throws on the first outcome, not at construction.
     */
    public final BillingManager.QueryCallback delegate;

    public ForwardingCallback(BillingManager.QueryCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(QueryError error) {
        delegate.onError(error);
    }

    @Override
    public void onSuccess() {
        delegate.onSuccess();
    }
}
