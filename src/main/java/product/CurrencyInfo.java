package product;

import billing.BillingPeriod;

/**
 * How long one payment of a product lasts.
 */
public final class CurrencyInfo {
    public final BillingPeriod period;

    public CurrencyInfo(BillingPeriod period) {
        this.period = period;
    }
}
