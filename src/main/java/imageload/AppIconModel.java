package imageload;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** An installed app as an image model: its icon is loaded by package name, cached under its digest. */
public interface AppIconModel extends Key {

    String getPackageName();

    void updateDigest(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
