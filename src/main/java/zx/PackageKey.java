package zx;

import com.bumptech.glide.load.Key;

/**
 * An image cache key made from an app's package name.
 */
public interface PackageKey extends Key {
    String getPackageName();
}
