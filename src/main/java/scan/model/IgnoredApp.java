/*
 * An app entry whose identity is its package name. equals, hashCode and the digest use packageName
 * only, while ordering uses a display label. equals and hashCode dereference packageName, so it
 * should be non-null for those calls.
 */
package scan.model;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

import zx.PackageKey;

public final class IgnoredApp implements PackageKey, Comparable {
    public final String packageName;
    public String fallbackName;
    public String displayName;

    public IgnoredApp(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        if (packageName != null) {
            // Glide's Key.CHARSET is UTF-8. A null package name adds nothing to the digest.
            messageDigest.update(packageName.getBytes(Key.CHARSET));
        }
    }

    @Override
    public int compareTo(Object o) {
        IgnoredApp other = (IgnoredApp) o;
        // The label falls back from displayName to fallbackName to packageName. The comparison is
        // case-sensitive, so "Zoo" sorts before "apple".
        String name = displayName != null ? displayName : (fallbackName != null ? fallbackName : packageName);
        String otherName = other.displayName != null ? other.displayName : (other.fallbackName != null ? other.fallbackName : other.packageName);
        return name.compareTo(otherName);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IgnoredApp && packageName.equals(((IgnoredApp) obj).packageName);
    }

    @Override
    public int hashCode() {
        // Hashes a constant tag with packageName; this agrees with equals, which also compares
        // only packageName.
        return Objects.hash("ignore_app", packageName);
    }
}
