package model;

/** A store subscription, with the offer to buy it by when one is set. */
public class SubscriptionInfo extends ProductInfo {

    public final String offerId;

    public SubscriptionInfo(String productId, String offerId) {
        super(productId);
        this.offerId = offerId;
    }

    @Override
    public int getType() {
        return TYPE_SUBSCRIPTION;
    }
}
