package emptyfoldertask;

import android.content.Context;
import android.os.AsyncTask;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.List;

import emptyfoldermodel.EmptyFolderInfo;

/** Deletes empty folders, the deepest first, and counts the folders it deleted. */
public class CleanFolderTask extends AsyncTask<Void, Integer, Integer> {

    /** Told how the clean goes; a listener overrides what it needs. */
    public interface Callback {
        default void onCleanStart() {
        }

        default void onCleanProgress(int cleanedCount) {
        }

        default void onCleanFinished(int cleanedCount) {
        }
    }

    public final Context context;
    public final List<EmptyFolderInfo> folders;
    public Callback callback;

    public CleanFolderTask(Context context, List<EmptyFolderInfo> folders) {
        this.context = context.getApplicationContext();
        this.folders = folders;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onCleanStart();
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int cleaned = 0;
        for (EmptyFolderInfo folder : folders) {
            if (isCancelled()) {
                break;
            }
            if (folder.document != null ? delete(folder.document) : delete(new File(folder.path))) {
                cleaned++;
                publishProgress(cleaned);
            }
        }
        return cleaned;
    }

    /** Deletes the folder's empty subfolders and then the folder; false when something was left. */
    private static boolean delete(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    delete(child);
                }
            }
        }
        return folder.delete();
    }

    /** The same through a folder grant, where a delete would also take what the folder holds. */
    private static boolean delete(DocumentFile folder) {
        boolean empty = true;
        for (DocumentFile child : folder.listFiles()) {
            empty &= child.isDirectory() && delete(child);
        }
        return empty && folder.delete();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onCleanProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer cleanedCount) {
        if (callback != null) {
            callback.onCleanFinished(cleanedCount);
        }
    }
}
