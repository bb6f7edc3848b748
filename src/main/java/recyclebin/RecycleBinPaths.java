package recyclebin;

import android.content.Context;

import java.io.File;

/**
 * Where screenshots moved to the recycle bin are kept: a folder in the app's own part of shared
 * storage (the same volume as the screenshots, so files can be moved there by renaming), hidden
 * from the gallery while they can still be restored. Falls back to internal storage when shared
 * storage is unavailable.
 */
public final class RecycleBinPaths {
    public static final String DIR_NAME = "screenshot_recycle_bin";

    private RecycleBinPaths() {
    }

    /** The recycle bin folder, created when missing. */
    public static File getDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
