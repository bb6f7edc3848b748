/*
 * A named group of ImageInfo items with a selection set; GroupedAdapter reads its size through
 * getItemCount.
 */
package app.browser.model;

import java.util.ArrayList;
import java.util.HashSet;

import app.recycler.GroupedAdapter;

public final class ImageInfoList implements GroupedAdapter.ItemCounter {
    public final String name;
    public final ArrayList items = new ArrayList();
    public final HashSet selection = new HashSet();

    public ImageInfoList(String name) {
        this.name = name;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns null instead of throwing for an index outside 0..size-1; with 3 items, getItem(3)
     * and getItem(-1) both give null.
     */
    public final ImageInfo getItem(int i) {
        if (i >= 0) {
            ArrayList arrayList = this.items;
            if (i < arrayList.size()) {
                return (ImageInfo) arrayList.get(i);
            }
        }
        return null;
    }
}
