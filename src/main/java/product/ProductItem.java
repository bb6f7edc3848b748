package product;

/**
 * A product offered on an upgrade page: its price, billing period, trial and discount.
 */
public final class ProductItem {
    public final PriceInfo priceInfo;
    public final CurrencyInfo currencyInfo;
    public final int trialDays;
    /**
     * The share taken off the base price, such as 0.5 for half price; 0 for none.
     */
    public final double discountRate;

    public ProductItem(PriceInfo priceInfo, CurrencyInfo currencyInfo, int trialDays, double discountRate) {
        this.priceInfo = priceInfo;
        this.currencyInfo = currencyInfo;
        this.trialDays = trialDays;
        this.discountRate = discountRate;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    public boolean hasDiscount() {
        return discountRate > 0;
    }

    public boolean isTrial() {
        return trialDays > 0;
    }

    public boolean isFreeTrial() {
        return isTrial();
    }

    public int getTrialDays() {
        return trialDays;
    }

    public int getFreeTrialDays() {
        return trialDays;
    }
}
