/*
 * Deletes recycle-bin entries by removing both the file in the recycle-bin directory and the
 * entry's database row. One process-wide instance, created lazily by getInstance, owns a
 * RecycleBinDao built over a shared ScreenshotDbHelper. deleteRecycleBinFiles walks a
 * caller-supplied list and reports progress once per entry.
 */
package calvovia;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import logging.Logger;

import java.io.File;
import java.util.ArrayList;

import progress.ProgressListener;

import ora.lib.screenshotclean.model.RecycleBinScreenshot;

import recyclebin.RecycleBinPaths;

import screenshotdb.RecycleBinDao;
import screenshotdb.ScreenshotDbHelper;

public final class RecycleBinCleaner {

    public static final Logger logger = Logger.forClass(RecycleBinCleaner.class);
    /**
     * Uses the platform's screenshot directory constant from API 29 and the literal folder name
     * before that, since the constant does not exist on older releases.
     */
    public static final String screenshotsDirectory = (Build.VERSION.SDK_INT >= 29 ? Environment.DIRECTORY_SCREENSHOTS : "Screenshots");
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile RecycleBinCleaner instance;
    public final RecycleBinDao database;
    public final Context context;

    public RecycleBinCleaner(Context context2) {
        // Keeps the application context so the long-lived singleton does not hold on to whichever
        // activity or service created it.
        this.context = context2.getApplicationContext();
        // The database helper is also a lazily created singleton; the second null check inside the
        // lock stops two threads from each creating one.
        if (ScreenshotDbHelper.instance == null) {
            synchronized (ScreenshotDbHelper.class) {
                if (ScreenshotDbHelper.instance == null) {
                    ScreenshotDbHelper.instance = new ScreenshotDbHelper(this.context, "screenshot_clean.db", 2);
                }
            }
        }
        ScreenshotDbHelper recycleBinDatabaseHelper = ScreenshotDbHelper.instance;
        this.database = new RecycleBinDao(this.context, recycleBinDatabaseHelper);
    }

    /**
     * Returns the number of entries walked, which for any non-empty list equals its size, not the
     * number actually removed; failures are only logged.
     */
    public final int deleteRecycleBinFiles(ArrayList arrayList, ProgressListener progressListener) {
        if (arrayList.isEmpty()) {
            return 0;
        }
        boolean deleted;
        int size = arrayList.size();
        int i = 0;
        for (int index = 0; index < size; index++) {
            RecycleBinScreenshot recycleBinScreenshot = (RecycleBinScreenshot) arrayList.get(index);
            File file = new File(RecycleBinPaths.getDirectory(this.context), recycleBinScreenshot.fileName);
            // When the file is present, its row is dropped only after the file delete succeeds, so
            // a file that cannot be deleted keeps its row.
            if (file.exists()) {
                if (file.delete()) {
                    deleted = this.database.delete(recycleBinScreenshot);
                } else {
                    deleted = false;
                }
            } else {
                logger.error("File does not exist, path: " + file.getAbsolutePath(), null);
                // A missing file still has its row removed, so entries whose file is already gone
                // do not linger in the database.
                deleted = this.database.delete(recycleBinScreenshot);
            }
            if (!deleted) {
                logger.info("Fail to delete recycle bin file, path: " + file.getAbsolutePath());
            }
            if (progressListener != null) {
                // Reports the zero-based index before incrementing, so for three entries the
                // listener sees (3,0), (3,1), (3,2) and never (3,3).
                progressListener.accept(size, i);
            }
            i++;
        }
        return i;
    }

    public static RecycleBinCleaner getInstance(Context context) {
        if (instance == null) {
            synchronized (RecycleBinCleaner.class) {
                if (instance == null) {
                    instance = new RecycleBinCleaner(context);
                }
            }
        }
        return instance;
    }
}
