package downloadmodel;

import java.io.File;

import model.DownloadInfo;

/** One download of the secure browser, as the system download manager lists it. */
public class DownloadItem extends DownloadInfo {

    public final File file;
    public final String mimeType;
    public final boolean fileExists;
    public final long lastModified;
    /** android.app.DownloadManager status: pending, running, paused, successful or failed. */
    public final int status;
    public final long totalSize;
    public final long downloadedSize;

    public DownloadItem(long id, File file, String url, String mimeType, boolean fileExists, long lastModified,
            int status, long totalSize, long downloadedSize) {
        super(id, url);
        this.file = file;
        this.mimeType = mimeType;
        this.fileExists = fileExists;
        this.lastModified = lastModified;
        this.status = status;
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
    }

    /** Two items are the same download when their download manager ids match. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && ((DownloadItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
