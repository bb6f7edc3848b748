package cleanertask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cleanermanager.RecycledFileManager;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * Deletes the given recycle-bin files for good, reporting progress as a count of files done, then
 * which went, which stayed and how many bytes were freed.
 */
public final class FileCleanTask extends AsyncTask<Void, Integer, Void> {
    public int finishedCount;
    public int failedCount;
    public long deletedSize;
    public HashSet files;
    public RecycledFileManager recycledFileManager;
    public Context appContext;
    public Listener listener;

    private final List<RecycledFile> deletedFiles = new ArrayList<>();
    private final List<RecycledFile> skippedFiles = new ArrayList<>();

    /** Told of the task's progress and result. */
    public abstract static class Listener {
        public abstract void onProgressUpdated(int progress);

        public abstract void cleanResult(List<RecycledFile> deletedFiles, List<RecycledFile> skippedFiles, long deletedSize);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            RecycledFile file = (RecycledFile) item;
            long size = recycledFileManager.getStoredFile(file).length();
            if (recycledFileManager.deleteFile(file)) {
                deletedFiles.add(file);
                deletedSize += size;
            } else {
                skippedFiles.add(file);
                failedCount++;
            }
            finishedCount++;
            publishProgress(finishedCount);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgressUpdated(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.cleanResult(deletedFiles, skippedFiles, deletedSize);
        }
    }
}
