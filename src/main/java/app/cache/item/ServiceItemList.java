/*
 * Cache entry of type 4 whose services list is final and starts empty.
 */
package app.cache.item;

import java.util.ArrayList;

public final class ServiceItemList extends CacheItem {

    public final ArrayList services = new ArrayList();

    public ServiceItemList() {
        super(4);
    }
}
