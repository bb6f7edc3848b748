package emptyfoldertask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/**
 * Walks the shared storage for empty folders: folders with no files in them, at any depth. A
 * folder whose subfolders are all empty is reported once, as the topmost such folder.
 */
public class ScanEmptyFolderTask extends AsyncTask<Void, Integer, List<EmptyFolderInfo>> {

    /** Told how the scan goes; a listener overrides what it needs. */
    public interface Callback {
        default void onScanStart() {
        }

        default void onFoundCount(int count) {
        }

        default void onScanFinished(List<EmptyFolderInfo> emptyFolders) {
        }
    }

    public final Context context;
    public Callback callback;
    private final ArrayList<EmptyFolderInfo> found = new ArrayList<>();

    public ScanEmptyFolderTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onScanStart();
        }
    }

    @Override
    protected List<EmptyFolderInfo> doInBackground(Void... voids) {
        File root = Environment.getExternalStorageDirectory();
        File[] children = root.listFiles();
        if (children != null) {
            for (File child : children) {
                // The app-private Android folder is only reachable through the document tree.
                if (child.isDirectory() && !child.getName().equals("Android") && !isCancelled()
                        && collect(child)) {
                    found.add(new EmptyFolderInfo(child.getAbsolutePath()));
                    publishProgress(found.size());
                }
            }
        }
        return found;
    }

    /** Whether the folder holds no file at any depth; the empty ones found under it are collected. */
    private boolean collect(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return false;
        }
        ArrayList<File> emptySubfolders = new ArrayList<>();
        boolean empty = true;
        for (File child : children) {
            if (isCancelled()) {
                return false;
            }
            if (child.isDirectory() && collect(child)) {
                emptySubfolders.add(child);
            } else {
                empty = false;
            }
        }
        if (empty) {
            return true;
        }
        for (File subfolder : emptySubfolders) {
            found.add(new EmptyFolderInfo(subfolder.getAbsolutePath()));
        }
        if (!emptySubfolders.isEmpty()) {
            publishProgress(found.size());
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onFoundCount(values[0]);
        }
    }

    @Override
    protected void onPostExecute(List<EmptyFolderInfo> emptyFolders) {
        if (callback != null) {
            callback.onScanFinished(emptyFolders);
        }
    }
}
