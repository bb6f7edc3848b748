package downloads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.locks.Lock;

import common.Logger;
import downloadmodel.DownloadItem;
import model.DownloadGroup;
import model.DownloadInfo;

/** Lists the secure browser's downloads, leaving out the ones waiting for removal. */
public class DownloadsController extends PendingRemoveManager {

    public static final Logger logger = Logger.forClass(DownloadsController.class);

    /** How long a removed download can still be taken back. */
    public static final long PENDING_REMOVE_DELAY_MILLIS = 4000L;

    public final Lock lock = wordPacksLock;
    public final ArrayList<DownloadInfo> excludedDownloads = pendingRemoves;

    public DownloadsController(Context context) {
        super(context);
    }

    /**
     * Removes a download from the list: at once with removeNow, else it waits in pendingRemoves,
     * where an undo can still take it back, until pendingRemoveRunnable runs.
     */
    public void removeDownload(DownloadInfo download, boolean removeNow) {
        if (removeNow) {
            downloadManager.remove(download.id);
            return;
        }
        lock.lock();
        try {
            pendingRemoves.add(download);
        } finally {
            lock.unlock();
        }
        handler.removeCallbacks(pendingRemoveRunnable);
        handler.postDelayed(pendingRemoveRunnable, PENDING_REMOVE_DELAY_MILLIS);
    }

    /** The downloads newest first, in one group per day they were last changed. */
    public static List<DownloadGroup> sortDownloads(List<DownloadItem> downloads) {
        ArrayList<DownloadItem> sorted = new ArrayList<>(downloads);
        sorted.sort((a, b) -> Long.compare(b.lastModified, a.lastModified));
        ArrayList<DownloadGroup> groups = new ArrayList<>();
        DownloadGroup group = null;
        Calendar calendar = Calendar.getInstance();
        for (DownloadItem item : sorted) {
            calendar.setTimeInMillis(item.lastModified);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long day = calendar.getTimeInMillis();
            if (group == null || group.day != day) {
                group = new DownloadGroup(day);
                groups.add(group);
            }
            group.items.add(item);
        }
        return groups;
    }
}
