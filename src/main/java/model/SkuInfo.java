package model;

/** Store product facts shared by the billing classes. */
public final class SkuInfo {

    private SkuInfo() {
    }

    /** A subscription offer: the token a purchase of it needs, and its id. */
    public static class OfferInfo {
        public final String token;
        public final String offerId;

        public OfferInfo(String offerToken, String offerId) {
            this.token = offerToken;
            this.offerId = offerId;
        }
    }
}
