/*
 * Saves a tab's thumbnail bitmap as a JPEG file named for the tab id. It first stores the bitmap
 * and tab id in TabThumbnailCache, then writes the file. Write failures are logged, not thrown.
 */
package melvetro;

import android.graphics.Bitmap;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.TabThumbnailCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import manager.TabManager;
import browsercore.ThumbnailFiles;
import logging.Logger;
import ora.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;
import utils.DateUtils2;
import utils.FileUtils;

public final class SaveThumbnailTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final Bitmap bitmap;

    public SaveThumbnailTask(WebBrowserTabPresenter webBrowserTabPresenter, long tabId, Bitmap bitmap) {
        this.presenter = webBrowserTabPresenter;
        this.tabId = tabId;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabManager tabManager = this.presenter.tabManager;
        long tabId = this.tabId;
        Bitmap bitmap = this.bitmap;
        // Keep the last captured thumbnail and its tab id in memory
        TabThumbnailCache.a = tabId;
        TabThumbnailCache.b = bitmap;
        // The file location is derived from the tab manager's context and the tab id, so each tab
        // has its own file and a later save overwrites it.
        File file = ThumbnailFiles.getThumbnailFile(tabManager.context, tabId);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        Logger logger = DateUtils2.logger;
        FileUtils.prepareFile(file);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 100 keeps the highest JPEG quality.
                bitmap.compress(compressFormat, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Throwable th) {
                // On any failure while writing, the stream is still closed. A failure from close
                // is attached as suppressed so the original error is the one rethrown.
                try {
                    fileOutputStream.close();
                } catch (Throwable suppressed) {
                    th.addSuppressed(suppressed);
                }
                throw th;
            }
        } catch (IOException e) {
            // The exception is logged first, then a message naming the file path and tab id, so a
            // failed save can be matched to its tab.
            DateUtils2.logger.d(null, e);
            Logger tabManagerLogger = TabManager.logger;
            StringBuilder sb = new StringBuilder("Fail to save thumbnail, file: ");
            sb.append(file.getAbsolutePath());
            sb.append(", tabId: ");
            sb.append(tabId);
            tabManagerLogger.d(sb.toString(), null);
        }
    }
}
