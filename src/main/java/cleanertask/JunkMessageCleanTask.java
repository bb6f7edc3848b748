package cleanertask;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cleanermanager.RecycledFileManager;

import ora.lib.whatsappcleaner.model.FileInfo;

/**
 * Moves the selected ones of the listed WhatsApp files into the recycle bin and reports those
 * moved.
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
        RecycledFileManager recycleBin = new RecycledFileManager(context);
        for (Object item : files) {
            if (isCancelled()) {
                break;
            }
            FileInfo file = (FileInfo) item;
            if (selected.contains(file) && recycleBin.recycleFile(new File(file.path))) {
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
