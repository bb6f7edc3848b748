/*
 * Cache entry of type 1 that wraps a plain, initially empty list of items.
 */
package app.cache.item;

import java.util.ArrayList;

public final class SimpleItemList extends CacheItem {
    public ArrayList items;

    public SimpleItemList() {
        super(1);
        items = new ArrayList();
    }
}
