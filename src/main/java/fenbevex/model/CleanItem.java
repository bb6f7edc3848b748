package fenbevex.model;

/** A photo of the swipe clean queue and what the user did with it. */
public class CleanItem {

    /** The photo's MediaStore id. */
    public final long sourceId;
    public final String path;
    /** Swiped away to the recycle bin. */
    public boolean deleted;
    /** Already moved out of the queue (kept or deleted). */
    public boolean moved;
    public boolean selected;
    /** Swiped to the keep side (right) rather than the delete side. */
    public boolean positive;

    public CleanItem(long sourceId, String path) {
        this.sourceId = sourceId;
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }
}
