package app.vector;

/**
 * An array of items: the first size slots of content hold the items.
 */
public final class ItemVector<T> {
    public T[] content;
    public int size;

    public ItemVector(T[] content) {
        this.content = content;
    }
}
