package bx;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ora.lib.elvifen.model.FileInfo;

/**
 * Finds the big files on the shared storage, largest first: those at least as large as the size
 * category asks (10 MB, 50 MB, 100 MB, 500 MB, 1 GB) and older than the time category (any time,
 * one week, one month, three months, six months, one year).
 */
public final class ScanFilesTask extends AsyncTask<Void, Void, List<FileInfo>> {
    private static final long MB = 1024L * 1024;
    private static final long[] MIN_SIZES = {10 * MB, 50 * MB, 100 * MB, 500 * MB, 1024 * MB};
    private static final int[] MIN_AGE_DAYS = {0, 7, 30, 90, 180, 365};

    public final Context context;
    public final long minSize;
    public final long modifiedBefore;
    public Listener listener;

    public ScanFilesTask(Context context, int sizeIndex, int timeIndex) {
        this.context = context.getApplicationContext();
        this.minSize = MIN_SIZES[sizeIndex];
        this.modifiedBefore = System.currentTimeMillis() - MIN_AGE_DAYS[timeIndex] * 86400000L;
    }

    /** Told when the scan starts and what it found. */
    public interface Listener {
        default void onScanStart() {
        }

        default void onScanComplete(List<FileInfo> files) {
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStart();
        }
    }

    @Override
    protected List<FileInfo> doInBackground(Void... voids) {
        List<FileInfo> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        Collections.sort(files);
        return files;
    }

    private void collect(File dir, List<FileInfo> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (isCancelled()) {
                return;
            }
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.length() >= minSize && child.lastModified() <= modifiedBefore) {
                String name = child.getName();
                int dot = name.lastIndexOf('.');
                String mimeType = dot < 0 ? null : MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
                out.add(new FileInfo(child.length(), child.getAbsolutePath(), name, child.lastModified(), mimeType));
            }
        }
    }

    @Override
    protected void onPostExecute(List<FileInfo> files) {
        if (listener != null) {
            listener.onScanComplete(files);
        }
    }
}
