package swipemodel;

/**
 * A photo in swipe clean: its media store id and whether it is selected.
 */
public class CleanItem {
    public final long sourceId;
    public boolean selected;

    public CleanItem(long sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isSelected() {
        return selected;
    }
}
