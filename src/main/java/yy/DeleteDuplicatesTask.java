package yy;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import models.DuplicateGroup;
import ora.lib.elvifen.model.FileInfo;

/**
 * Deletes the selected duplicate copies off the main thread. Deleted files leave their groups, and
 * groups with fewer than two files left are dropped from the shared list.
 */
public class DeleteDuplicatesTask extends AsyncTask<Void, Integer, Long> {
    /** Told about the deletion on the main thread; every callback is optional. */
    public interface Listener {
        default void onDeleteStarted(int count) {
        }

        default void onDeleteProgress(int deleted, int total) {
        }

        default void onDeleteFinished(List<DuplicateGroup> groupsLeft, long freedSize) {
        }
    }

    public final int type;
    public List<DuplicateGroup> groups;
    public HashSet selectedItems;
    public Listener listener;

    public DeleteDuplicatesTask(int type) {
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onDeleteStarted(selectedItems == null ? 0 : selectedItems.size());
        }
    }

    @Override
    protected Long doInBackground(Void... voids) {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return 0L;
        }
        long freed = 0;
        int done = 0;
        int total = selectedItems.size();
        HashSet<FileInfo> deleted = new HashSet<>();
        for (Object o : new ArrayList<Object>(selectedItems)) {
            if (isCancelled()) {
                break;
            }
            if (!(o instanceof FileInfo)) {
                continue;
            }
            FileInfo info = (FileInfo) o;
            File file = new File(info.path);
            if (!file.exists() || file.delete()) {
                freed += info.size;
                deleted.add(info);
            }
            publishProgress(++done, total);
        }
        if (groups != null) {
            synchronized (groups) {
                Iterator<DuplicateGroup> it = groups.iterator();
                while (it.hasNext()) {
                    DuplicateGroup group = it.next();
                    group.files.removeAll(deleted);
                    group.selectedFiles.removeAll(deleted);
                    if (group.files.size() < 2) {
                        it.remove();
                    }
                }
            }
        }
        selectedItems.removeAll(deleted);
        return freed;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null && values.length >= 2) {
            listener.onDeleteProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(Long freed) {
        if (listener != null) {
            listener.onDeleteFinished(groups == null ? new ArrayList<>() : groups, freed == null ? 0 : freed);
        }
    }
}
