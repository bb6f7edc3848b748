package h00;

import java.util.List;

import app.cache.item.CacheItem;

/** The junk items found of one type, and their total size. */
public class JunkGroup {
    public final int type;

    public final List<CacheItem> items;

    public final long size;

    public JunkGroup(int type, List<CacheItem> items) {
        this.type = type;
        this.items = items;
        long total = 0;
        for (CacheItem item : items) {
            total += item.usage.get();
        }
        this.size = total;
    }
}
