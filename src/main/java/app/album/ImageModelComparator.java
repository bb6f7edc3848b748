/*
 * Orders images newest first by last-modified time, breaking ties by larger imageId first; with
 * times 200 and 100, the 200 image comes first.
 */
package app.album;

import java.util.Comparator;

import ora.lib.jalrivia.ui.models.ImageModel;

public final class ImageModelComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ImageModel imageModel = (ImageModel) obj;
        ImageModel imageModel2 = (ImageModel) obj2;
        int compare = Long.compare(imageModel2.getLastModified(), imageModel.getLastModified());
        return compare == 0 ? Long.compare(imageModel2.imageId, imageModel.imageId) : compare;
    }
}
