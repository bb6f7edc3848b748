package cleanertask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.whatsappcleaner.model.FileInfo;

/**
 * Deletes the selected ones of the listed WhatsApp files and reports those deleted.
 */
public final class JunkMessageCleanTask extends AsyncTask<Void, Void, List<FileInfo>> {
    public final Context context;
    public final List files;
    public final HashSet selected;
    public Listener listener;

    public JunkMessageCleanTask(Context context, List files, HashSet selected) {
        this.context = context.getApplicationContext();
        this.files = files;
        this.selected = selected;
    }

    /** Told which files were deleted. */
    public abstract static class Listener {
        public abstract void onCleanFileCompleted(List deletedFiles);
    }

    @Override
    protected List<FileInfo> doInBackground(Void... voids) {
        List<FileInfo> deleted = new ArrayList<>();
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            FileInfo file = (FileInfo) item;
            if (selected.contains(file) && new File(file.path).delete()) {
                deleted.add(file);
            }
        }
        return deleted;
    }

    @Override
    protected void onPostExecute(List<FileInfo> deleted) {
        if (listener != null) {
            listener.onCleanFileCompleted(deleted);
        }
    }
}
