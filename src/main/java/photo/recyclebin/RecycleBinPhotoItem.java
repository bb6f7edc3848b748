/*
 * Wraps one recycle-bin image file with its metadata. It exposes size, dimensions, timestamp, name
 * and absolute path through the photo viewer's Photo interface. Items compare by createdTime,
 * earliest first, which matches PhotoGroup taking its first item's time as the group's time.
 */
package photo.recyclebin;

import android.graphics.Bitmap;

import java.io.File;

import ora.photo.ui.PhotoViewFragment;

public final class RecycleBinPhotoItem implements PhotoViewFragment.Photo, Comparable {
    public Bitmap bitmap;
    public long size;
    public int orientation;
    /**
     * -1 means unscored; PhotoGroup.getBestItem returns null while any item still has a negative
     * score.
     */
    public int score = -1;
    public byte[] imageData;
    public final File file;
    /**
     * Stays 0 until set, so unset items sort before dated ones and an empty-timed group sorts at
     * 0.
     */
    public long createdTime = 0L;
    public int width = 0;
    public int height = 0;

    public RecycleBinPhotoItem(File file) {
        this.file = file;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final long getSize() {
        return this.size;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final int getHeight() {
        return this.height;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final int getWidth() {
        return this.width;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final long getTimestamp() {
        return this.createdTime;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final String getName() {
        File file = this.file;
        // Only the final path segment, without the directory.
        return file.getName();
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        RecycleBinPhotoItem other = (RecycleBinPhotoItem) obj;
        long diff = this.createdTime - other.createdTime;
        if (diff > 0) {
            return 1;
        }
        return diff == 0 ? 0 : -1;
    }

    @Override // ora.photo.ui.PhotoViewFragment.Photo
    public final String getPath() {
        return this.file.getAbsolutePath();
    }
}
