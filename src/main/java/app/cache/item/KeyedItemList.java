/*
 * Cache entry of type 3 that holds a list of items under a string key. Two lists are equal when
 * their keys are equal, and two null keys also count as equal. The hash follows the key.
 */
package app.cache.item;

import java.util.ArrayList;
import java.util.Objects;

public final class KeyedItemList extends CacheItem {

    public ArrayList items;
    public final String key;

    public KeyedItemList(String key) {
        super(3);
        this.key = key;
        items = new ArrayList();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true before any key comparison.
        if (this == obj) {
            return true;
        }
        boolean isKeyedList = obj instanceof KeyedItemList;
        if (!isKeyedList) {
            return false;
        }
        KeyedItemList keyedItemList = isKeyedList ? (KeyedItemList) obj : this;
        return Objects.equals(key, keyedItemList.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key);
    }
}
