package zx;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * An image cache key made from an app's package name.
 */
public interface PackageKey extends Key {
    String getPackageName();

    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
