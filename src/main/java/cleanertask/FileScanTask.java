package cleanertask;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cleanermanager.RecycledFileManager;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * Puts the given recycle-bin files back where they came from and reports the ones restored.
 */
public final class FileScanTask extends AsyncTask<Void, Integer, List<RecycledFile>> {
    public int finishedCount;
    public int failedCount;
    public HashSet files;
    public RecycledFileManager recycledFileManager;
    public Listener listener;

    /** Told which files were restored. */
    public abstract static class Listener {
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
        }
        return restored;
    }

    @Override
    protected void onPostExecute(List<RecycledFile> result) {
        if (listener != null) {
            listener.scanResult(result);
        }
    }
}
