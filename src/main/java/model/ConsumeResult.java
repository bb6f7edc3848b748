package model;

/** A consumed purchase: its product and purchase token. */
public class ConsumeResult {

    public final String productId;
    public final String purchaseToken;

    public ConsumeResult(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
