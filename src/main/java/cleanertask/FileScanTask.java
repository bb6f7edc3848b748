package cleanertask;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cleanermanager.RecycledFileManager;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * Puts the given recycle-bin files back where they came from, reporting progress as a count of
 * files done, then the ones restored.
 */
public final class FileScanTask extends AsyncTask<Void, Integer, List<RecycledFile>> {
    public int finishedCount;
    public int failedCount;
    public HashSet files;
    public RecycledFileManager recycledFileManager;
    public Listener listener;

    /** Told of the count of files done, then which files were restored. */
    public abstract static class Listener {
        public abstract void onProgressUpdated(int progress);

        public abstract void scanResult(List<RecycledFile> result);
    }

    @Override
    protected List<RecycledFile> doInBackground(Void... voids) {
        List<RecycledFile> restored = new ArrayList<>();
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            RecycledFile file = (RecycledFile) item;
            if (recycledFileManager.restoreFile(file)) {
                restored.add(file);
            } else {
                failedCount++;
            }
            finishedCount++;
            publishProgress(finishedCount);
        }
        return restored;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgressUpdated(values[0]);
        }
    }

    @Override
    protected void onPostExecute(List<RecycledFile> result) {
        if (listener != null) {
            listener.scanResult(result);
        }
    }
}
