package product;

/**
 * How a list of products is shown: which one is recommended.
 */
public final class ProductItemGroup {
    public final int recommendedIndex;

    public ProductItemGroup(int recommendedIndex) {
        this.recommendedIndex = recommendedIndex;
    }
}
