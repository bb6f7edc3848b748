package z40;

import android.content.Context;

import java.io.File;

import im.Logger;

/**
 * Clears the temporary files the app leaves in its cache folder's "tmp" directory.
 */
public final class TempFileCleaner {
    public static final Logger logger = new Logger("TempFileCleaner");

    public static void clearTempFiles(Context context) {
        File tempDir = new File(context.getCacheDir(), "tmp");
        int deleted = deleteContents(tempDir);
        logger.info("Cleared temp files: " + deleted);
    }

    private static int deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                count += deleteContents(file);
            }
            if (file.delete()) {
                count++;
            }
        }
        return count;
    }
}
