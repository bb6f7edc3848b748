package downloads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import common.Logger;
import model.DownloadInfo;

/**
 * The secure browser's downloads in the system download manager, with the ones the user removed
 * held back until the undo time is over; pendingRemoveRunnable then removes them for good.
 */
public class PendingRemoveManager {

    public static final Logger logger = Logger.forClass(PendingRemoveManager.class);

    public final Context context;
    public final android.app.DownloadManager downloadManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lock wordPacksLock = new ReentrantLock();
    public final ArrayList<DownloadInfo> pendingRemoves = new ArrayList<>();

    public final Runnable pendingRemoveRunnable = new Runnable() {
        @Override
        public void run() {
            ArrayList<DownloadInfo> removes;
            wordPacksLock.lock();
            try {
                removes = new ArrayList<>(pendingRemoves);
                pendingRemoves.clear();
            } finally {
                wordPacksLock.unlock();
            }
            for (DownloadInfo downloadInfo : removes) {
                downloadManager.remove(downloadInfo.id);
            }
        }
    };

    public PendingRemoveManager(Context context) {
        this.context = context.getApplicationContext();
        this.downloadManager = (android.app.DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
