/*
 * Drives the downloads screen. While started, it registers a listener with the shared
 * DownloadManager and runs a Timer that queues a refresh every second; stop undoes both. Remove,
 * cancel, retry and clear are logged where applicable and queued on AppExecutors.EXECUTOR. Open
 * and save work only on a downloadmodel.DownloadItem. Saving copies the file on the executor and
 * posts the result toast back through the main-thread handler, since a Toast must be shown from a
 * looper thread. The listener forwards manager events to the view when one is attached, and a
 * finished download also triggers an immediate refresh.
 */
package ora.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;

import mvpview.MvpView;

import com.facebook.appevents.CancelDownloadTask;
import com.vungle.ads.internal.session.RemoveDownloadTask;

import im.AppExecutors;
import common.Logger;

import contract.DownloadsPresenter;
import contract.DownloadsView;

import io.bidmachine.DeveloperRefreshOrUndoDownloadRemovesTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import logging.LogHelper;

import manager.DownloadManager;

import model.DownloadInfo;

public class WebBrowserDownloadsPresenter extends BasePresenter implements
        DownloadsPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserDownloadsPresenter.class);

    public DownloadManager downloadManager;

    /**
     * The timer is non-null only between start and stop, and each start replaces it, so at most
     * one polling timer runs per presenter.
     */
    public Timer timer;

    /**
     * Bound to the main looper so that work posted from executor threads, such as the save toast,
     * runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(MvpView mvpView) {
        downloadManager = DownloadManager.getInstance(((DownloadsView) mvpView).getContext());
    }


    @Override
    public final void start() {
        // The manager's list is created lazily here, so the presenter cannot assume it already
        // exists.
        if (downloadManager.listeners == null) {
            downloadManager.listeners = new ArrayList<>();
        }
        ArrayList listeners = downloadManager.listeners;
        // The contains check keeps a repeated start from registering the same listener twice and
        // so doubling every event.
        if (!listeners.contains(listener)) {
            downloadManager.listeners.add(listener);
        }
        // Cancelling the old timer before creating a new one stops a second start from leaving two
        // timers firing.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Refresh the download list every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, and refreshDownloads only queues the task
                // on the executor.
                refreshDownloads();
            }
        }, 0, 1000);
    }

    @Override
    public final void stop() {
        ArrayList listeners = downloadManager.listeners;
        if (listeners != null) {
            if (listeners.contains(listener)) {
                downloadManager.listeners.remove(listener);
            }
        }
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is nulled and start builds a
            // fresh one.
            timer.cancel();
            timer = null;
        }
    }

    public final void refreshDownloads() {
        AppExecutors.EXECUTOR.execute(new com.applovin.adview.f_2(this, 4));
    }

    @Override
    public final void clearDownloads() {
        AppExecutors.EXECUTOR.execute(new DeveloperRefreshOrUndoDownloadRemovesTask(this, 3));
    }

    @Override
    public final void removeDownload(DownloadInfo downloadInfo) {
        // Each action logs its url first, so the log shows which download the queued task was for.
        LogHelper.appendAndLog(new StringBuilder("==> removeDownload, url: "), downloadInfo.url, LOG);
        AppExecutors.EXECUTOR.execute(new RemoveDownloadTask(4, this, downloadInfo));
    }

    @Override
    public final void cancelDownload(DownloadInfo downloadInfo) {
        LogHelper.appendAndLog(new StringBuilder("==> cancelDownload, url: "), downloadInfo.url, LOG);
        AppExecutors.EXECUTOR.execute(new CancelDownloadTask(2, this, downloadInfo));
    }

    @Override
    public final void downloadAgain(DownloadInfo downloadInfo) {
        LogHelper.appendAndLog(new StringBuilder("==> downloadAgain, url: "), downloadInfo.url, LOG);
        AppExecutors.EXECUTOR.execute(new com.applovin.adview.g_2(2, this, downloadInfo));
    }

    @Override
    public final void openDownload(DownloadInfo downloadInfo) {
        DownloadsView view = (DownloadsView) this.view;
        // Only a DownloadItem carries the file and MIME type used here; any other DownloadInfo, or
        // a detached view, makes this a no-op.
        if (view == null || !(downloadInfo instanceof downloadmodel.DownloadItem)) {
            return;
        }
        downloadmodel.DownloadItem item = (downloadmodel.DownloadItem) downloadInfo;
        android.content.Context context = view.getContext();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        // With no MIME type, the wildcard lets the system offer apps that view any type.
        String type = item.mimeType != null ? item.mimeType : "*/*";
        // The file is passed as a Uri from DateUtils2.getFileUri. FLAG_GRANT_READ_URI_PERMISSION
        // lets the receiving app read it, and FLAG_ACTIVITY_NEW_TASK allows starting from a
        // non-Activity context.
        intent.setDataAndType(utils.DateUtils2.getFileUri(context, item.file), type);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            LOG.error("No app opens " + type, e);
        }
    }

    @Override
    public final void saveDownload(DownloadInfo downloadInfo) {
        DownloadsView view = (DownloadsView) this.view;
        if (view == null || !(downloadInfo instanceof downloadmodel.DownloadItem)) {
            return;
        }
        downloadmodel.DownloadItem item = (downloadmodel.DownloadItem) downloadInfo;
        // The application context is captured because the copy and toast can outlive the screen
        // that started them.
        android.content.Context context = view.getContext().getApplicationContext();
        AppExecutors.EXECUTOR.execute(() -> {
            boolean saved = saveToDownloads(context, item);
            // saved is computed on the executor thread; the toast shows the file name on success
            // and the failed string otherwise.
            handler.post(() -> android.widget.Toast.makeText(context,
                    saved ? item.file.getName() : context.getString(storage.manager.ora.R.string.failed),
                    android.widget.Toast.LENGTH_SHORT).show());
        });
    }

    /** Copies the file into the public Download folder, through MediaStore from Android 10. */
    public static boolean saveToDownloads(android.content.Context context, downloadmodel.DownloadItem item) {
        File source = item.file;
        // A missing or deleted file returns false before any stream is opened.
        if (source == null || !source.exists()) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(source)) {
            java.io.OutputStream out;
            // From Android 10 (API 29), the public Downloads folder is written through a
            // MediaStore row; older versions write a File in the public directory.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.Downloads.DISPLAY_NAME, source.getName());
                if (item.mimeType != null) {
                    values.put(android.provider.MediaStore.Downloads.MIME_TYPE, item.mimeType);
                }
                // insert returns null when the row cannot be created, which leads to the false
                // return below.
                android.net.Uri uri = context.getContentResolver().insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                out = uri == null ? null : context.getContentResolver().openOutputStream(uri);
            } else {
                File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
                // FileOutputStream overwrites an existing file with the same name in that folder.
                out = new java.io.FileOutputStream(new File(dir, source.getName()));
            }
            if (out == null) {
                return false;
            }
            // The inner try-with-resources closes the output even if a write fails; the outer one
            // closes the input.
            try (java.io.OutputStream output = out) {
                // The copy uses 64 KiB chunks (65536 bytes). read returns -1 at end of file, and
                // only the bytes actually read are written, so a final partial chunk of 1000 bytes
                // writes exactly 1000.
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            return true;
        } catch (java.io.IOException | SecurityException e) {
            LOG.error("Cannot save " + source, e);
            return false;
        }
    }

    /**
     * Created once per presenter, so start and stop add and remove the same instance, and the
     * contains checks rely on that identity.
     */
    public final DownloadManager.Listener listener = new DownloadManager.Listener() {
        @Override
        public final void onFinished(File file) {
            WebBrowserDownloadsPresenter presenter = WebBrowserDownloadsPresenter.this;
            DownloadsView view = (DownloadsView) presenter.view;
            if (view == null) {
                return;
            }

            // The view is told first, then a refresh is queued so the list shows the finished file
            // without waiting for the next timer tick.
            view.onFileDownloaded(file);
            presenter.refreshDownloads();
        }

        @Override
        public final void onDownloading(String name) {
            DownloadsView view = (DownloadsView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }

            view.onDownloading(name);
        }

        @Override
        public final void onFailed() {
            DownloadsView view = (DownloadsView) WebBrowserDownloadsPresenter.this.view;
            if (view == null) {
                return;
            }

            view.onDownloadFailed();
        }
    };

}
