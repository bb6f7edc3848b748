package billing;

/**
 * A sale offer: a product with its current price and trial.
 */
public final class SaleOffer {
    public final ProductInfo productInfo;
    public final PriceInfo priceInfo;
    public final int trialDays;

    public SaleOffer(ProductInfo productInfo, PriceInfo priceInfo, int trialDays) {
        this.productInfo = productInfo;
        this.priceInfo = priceInfo;
        this.trialDays = trialDays;
    }

    /** An offer can be bought only when the store gave a price for its product. */
    public boolean isValid() {
        return productInfo != null && priceInfo != null;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public int getTrialDays() {
        return trialDays;
    }
}
