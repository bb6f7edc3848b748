package h00;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import app.cache.item.CacheItem;

/** Junk items chosen for cleaning, grouped by their type (0 is app cache). */
public class JunkItemSet {

    public final SparseArray<Set<CacheItem>> itemsByType = new SparseArray<>();

    public JunkItemSet(Set<CacheItem> items) {
        for (CacheItem item : items) {
            Set<CacheItem> group = itemsByType.get(item.type);
            if (group == null) {
                group = new HashSet<>();
                itemsByType.put(item.type, group);
            }
            group.add(item);
        }
    }
}
