package yy;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import models.DuplicateGroup;
import xy.DuplicateScanner;

/** Looks for files with identical content off the main thread. */
public class ScanDuplicatesTask extends AsyncTask<Void, Integer, List<DuplicateGroup>> {
    /** Told about the scan on the main thread; every callback is optional. */
    public interface Listener {
        default void onScanStarted() {
        }

        default void onScanProgress(int checked, int total) {
        }

        default void onScanFinished(List<DuplicateGroup> groups) {
        }
    }

    public DuplicateScanner scanner;
    public Listener listener;

    void reportProgress(int checked, int total) {
        publishProgress(checked, total);
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    @Override
    protected List<DuplicateGroup> doInBackground(Void... voids) {
        if (scanner == null) {
            return new ArrayList<>();
        }
        return scanner.scan();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null && values.length >= 2) {
            listener.onScanProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(List<DuplicateGroup> groups) {
        if (listener != null) {
            listener.onScanFinished(groups);
        }
    }
}
