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
 * Finds the big files (10 MB and more) on the shared storage, of one type (0 for every type, else
 * a FileTypeHelper type), sorted by size, or by time for sort type 1, largest or newest first.
 */
public final class ScanFilesTask extends AsyncTask<Void, Void, List<FileInfo>> {
    private static final long MIN_SIZE = 10L * 1024 * 1024;

    public final Context context;
    public final int fileType;
    public final int sortType;
    public Listener listener;

    public ScanFilesTask(Context context, int fileType, int sortType) {
        this.context = context.getApplicationContext();
        this.fileType = fileType;
        this.sortType = sortType;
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
        if (sortType == 1) {
            files.sort((a, b) -> Long.compare(b.lastModified, a.lastModified));
        } else {
            Collections.sort(files);
        }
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
            } else if (child.length() >= MIN_SIZE) {
                String name = child.getName();
                int dot = name.lastIndexOf('.');
                String mimeType = dot < 0 ? null : MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
                if (fileType == 0 || FileTypeHelper.getFileType(mimeType) == fileType) {
                    out.add(new FileInfo(child.length(), child.getAbsolutePath(), name, child.lastModified(), mimeType));
                }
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
