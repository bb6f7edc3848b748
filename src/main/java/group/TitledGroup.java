package group;

import java.util.List;

import groupadapter.ItemGroup;

/**
 * A titled group of items, shown under one header row.
 */
public class TitledGroup<T> implements ItemGroup<T> {
    public final String title;
    public final List<T> photos;

    public TitledGroup(String title, List<T> photos) {
        this.title = title;
        this.photos = photos;
    }
}
