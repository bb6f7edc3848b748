package shredmodel;

import java.util.ArrayList;
import java.util.List;

/** Files that failed to shred for the same reason, listed under one title. */
public class ShredItemGroup {
    public final String title;
    public final List<ShredItem> items;

    public ShredItemGroup(String title, List<ShredItem> items) {
        this.title = title;
        this.items = items == null ? new ArrayList<>() : items;
    }
}
