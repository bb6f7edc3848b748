package manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;

import common.Logger;
import downloads.DownloadsController;

/**
 * Starts the secure browser's downloads in the system download manager and tells the listeners
 * when one starts, finishes or fails.
 */
public final class DownloadManager extends DownloadsController {

    private static volatile DownloadManager instance;

    /** Created on the first registration. */
    public ArrayList<Listener> listeners;

    /** Told about the downloads; called on the main thread. */
    public interface Listener {
        void onFinished(File file);

        void onDownloading(String name);

        void onFailed();
    }

    private DownloadManager(Context context) {
        super(context);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDownloadComplete(intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
            }
        }, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /** Queues the url for download into the public Downloads folder under the name the server suggests. */
    public void download(String url, String contentDisposition, String mimeType, String userAgent) {
        String name = URLUtil.guessFileName(url, contentDisposition, mimeType);
        try {
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            request.addRequestHeader("User-Agent", userAgent);
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                request.addRequestHeader("Cookie", cookie);
            }
            request.setTitle(name);
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            logger.error("Fail to download, url: " + url, e);
            handler.post(() -> {
                for (Listener listener : copyListeners()) {
                    listener.onFailed();
                }
            });
            return;
        }
        handler.post(() -> {
            for (Listener listener : copyListeners()) {
                listener.onDownloading(name);
            }
        });
    }

    /** Removes the download and its file from the system download manager. */
    public void remove(long downloadId) {
        downloadManager.remove(downloadId);
    }

    private void onDownloadComplete(long downloadId) {
        File file = null;
        try (Cursor cursor = downloadManager.query(new android.app.DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS))
                    == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
                if (localUri != null) {
                    file = new File(Uri.parse(localUri).getPath());
                }
            }
        } catch (Exception e) {
            logger.error(null, e);
        }
        File finished = file;
        handler.post(() -> {
            for (Listener listener : copyListeners()) {
                if (finished != null) {
                    listener.onFinished(finished);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    private ArrayList<Listener> copyListeners() {
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }
}
