package bx;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;

/**
 * Deletes the selected big files and reports those deleted.
 */
public final class DeleteFilesTask extends AsyncTask<Void, Void, List<FileInfo>> {
    public final HashSet files;
    public Listener listener;

    public DeleteFilesTask(HashSet files) {
        this.files = files;
    }

    /** Told when deleting starts and which files went. */
    public interface Listener {
        default void onDeleteStart() {
        }

        default void onDeleteComplete(List<FileInfo> deletedFiles) {
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onDeleteStart();
        }
    }

    @Override
    protected List<FileInfo> doInBackground(Void... voids) {
        List<FileInfo> deleted = new ArrayList<>();
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            FileInfo file = (FileInfo) item;
            if (new File(file.path).delete()) {
                deleted.add(file);
            }
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(List<FileInfo> deleted) {
        if (listener != null) {
            listener.onDeleteComplete(deleted);
        }
    }
}
