package model;

/** A store product the app sells once (an in-app product). */
public class ProductInfo {

    /** An in-app product. */
    public static final int TYPE_IN_APP = 0;
    /** A subscription. */
    public static final int TYPE_SUBSCRIPTION = 1;

    public final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }

    public int getType() {
        return TYPE_IN_APP;
    }
}
