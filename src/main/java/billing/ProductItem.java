package billing;

/**
 * A product offered on a sale page, with its price, period, trial and discount.
 */
public final class ProductItem {
    public final PriceInfo price;
    public final BillingPeriod billingPeriod;
    public final int freeTrialDays;
    public final int discountPercent;

    public ProductItem(PriceInfo price, BillingPeriod billingPeriod, int freeTrialDays, int discountPercent) {
        this.price = price;
        this.billingPeriod = billingPeriod;
        this.freeTrialDays = freeTrialDays;
        this.discountPercent = discountPercent;
    }

    public BillingPeriod getBillingPeriod() {
        return billingPeriod;
    }

    public boolean supportFreeTrial() {
        return freeTrialDays > 0;
    }

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public boolean hasDiscount() {
        return discountPercent > 0;
    }
}
