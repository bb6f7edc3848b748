package cleanup;

/**
 * A photo of the swipe clean queue, under this package's name.
 */
public class CleanItem extends fenbevex.model.CleanItem {

    public CleanItem(long sourceId, String path) {
        super(sourceId, path);
    }
}
