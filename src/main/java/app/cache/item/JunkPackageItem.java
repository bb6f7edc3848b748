/*
 * Cache entry of type 0 that groups items under one package name. Equality, hash and digest all
 * come from that name alone, so two entries with the same name match in hashed collections and add
 * the same bytes to a MessageDigest.
 */
package app.cache.item;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

import zx.PackageKey;

import com.bumptech.glide.load.Key;

public final class JunkPackageItem extends CacheItem implements PackageKey {
    public ArrayList items;
    public final String packageName;

    public JunkPackageItem(String pkg_name) {
        super(0);
        packageName = pkg_name;
        items = new ArrayList();
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        String pkg_name = packageName;
        // A null package name adds nothing to the digest.
        if (pkg_name != null) {
            digest.update(pkg_name.getBytes(Key.CHARSET));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            Class cls = obj.getClass();
            // Compares exact classes, not instanceof, so only another JunkPackageItem can be
            // equal.
            if (JunkPackageItem.class == cls) {
                JunkPackageItem item = (JunkPackageItem) obj;
                return Objects.equals(packageName, item.packageName);
            }
        }
        return false;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int hashCode() {
        // The fixed tag is mixed in, so this hash differs from Objects.hash(packageName) alone.
        return Objects.hash("cache_junk_item", packageName);
    }
}
