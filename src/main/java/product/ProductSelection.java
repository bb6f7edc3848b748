package product;

/**
 * Which of the listed products is chosen.
 */
public final class ProductSelection {
    public final int index;

    public ProductSelection(int index) {
        this.index = index;
    }
}
