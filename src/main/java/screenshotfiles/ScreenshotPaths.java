package screenshotfiles;

import android.content.Context;

import java.io.File;

import recyclebin.RecycleBinPaths;

/** The folders the screenshot cleaner works with. */
public final class ScreenshotPaths {
    private ScreenshotPaths() {
    }

    /** Where recycled screenshots are kept; see {@link RecycleBinPaths}. */
    public static File getRecycleBinDir(Context context) {
        return RecycleBinPaths.getDirectory(context);
    }
}
