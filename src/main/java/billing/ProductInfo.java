package billing;

/**
 * A store product as the app configures it: its id and its list price text.
 */
public final class ProductInfo {
    public final String productId;
    public final String price;

    public ProductInfo(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
