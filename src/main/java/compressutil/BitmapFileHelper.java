package compressutil;

import logging.Logger;

/**
 * Log of writing compressed bitmaps to files.
 */
public final class BitmapFileHelper {
    public static final Logger logger = Logger.forClass(BitmapFileHelper.class);

    private BitmapFileHelper() {
    }
}
