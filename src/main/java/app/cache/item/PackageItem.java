/*
 * Cache entry of type 2 for one app, with its name, size and a second selection flag beside the
 * inherited one. Equality and hash use only packageName, so entries with the same package collapse
 * in sets and maps.
 */
package app.cache.item;

import java.util.Objects;

public final class PackageItem extends CacheItem {
    public String appName;
    public int size;
    public boolean selected2;

    public PackageItem() {
        super(2);
    }

    public String packageName;
    @Override
    public final boolean equals( Object obj) {
        if (this == obj ) {
            return true;
        }
        else if (!(obj instanceof PackageItem)) {
            return false;
        } else {
            PackageItem item = (PackageItem) obj;
            return Objects.equals(packageName, item.packageName);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(packageName);
    }
}
