/*
 * Holds one image's id, name, path, modification time, width, height, size and location in final
 * fields, and gives the photo viewer the PhotoItem getters for all of them except id and location.
 */
package app.browser.model;

import ora.photo.ui.PhotoViewFragment;

public final class ImageInfo implements PhotoViewFragment.PhotoItem {
    /**
     * No getter returns it, so callers read the public field; the array is stored as passed, and
     * its elements can still be changed.
     */
    public final double[] location;
    public final long id;
    public final int width;
    public final int height;
    public final long size;
    public final String name;
    public final String path;
    public final long lastModified;

    public ImageInfo(long id, String name, String path, long lastModified, int width, int height, long size, double[] location) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
        this.width = width;
        this.height = height;
        this.size = size;
        this.location = location;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getLastModified() {
        return this.lastModified;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
