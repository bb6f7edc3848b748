package swipecleanstate;

import java.io.File;
import java.util.List;

import fenbevex.model.CleanItem;

/**
 * The photos in the swipe clean recycle bin and which of them are ticked.
 */
public final class RecycleBinState {
    public final List<CleanItem> items;

    public RecycleBinState(List<CleanItem> items) {
        this.items = items;
    }

    /** The total size in bytes of the ticked photos' files. */
    public long getSelectedItems() {
        long size = 0;
        for (CleanItem item : items) {
            if (item.selected) {
                size += new File(item.path).length();
            }
        }
        return size;
    }
}
