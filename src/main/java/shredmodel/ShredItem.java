package shredmodel;

/**
 * A file picked for shredding, by its path.
 */
public class ShredItem {
    public final String path;

    public ShredItem(String path) {
        this.path = path;
    }
}
