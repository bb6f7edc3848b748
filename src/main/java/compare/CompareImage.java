package compare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import logging.Logger;

/**
 * One side of a before/after comparison: an image file, its size, and its bitmap once loaded.
 */
public final class CompareImage {
    public static final Logger LOG = Logger.forClass(CompareImage.class);

    public final String path;
    public int width;
    public int height;
    public int sampleSize = 1;
    public Bitmap bitmap;

    public CompareImage(String path) {
        this.path = path;
    }

    /** Decodes the image, scaled down by powers of two until neither side exceeds maxSide. */
    public Bitmap load(int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
        sampleSize = 1;
        while (maxSide > 0 && (width / sampleSize > maxSide || height / sampleSize > maxSide)) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /** Logs the file, its size and the loaded bitmap. */
    public void dumpInfo() {
        LOG.debug("Path: " + path);
        LOG.debug("File size: " + new File(path).length());
        LOG.debug("Image size: " + width + "x" + height + ", sample size: " + sampleSize);
        LOG.debug("Bitmap: " + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }
}
