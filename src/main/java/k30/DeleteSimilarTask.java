package k30;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import photo.recyclebin.PhotoGroup;
import photoclean.PhotoRecycleBinController;
import photo.recyclebin.RecycleBinPhotoItem;

/**
 * Moves the selected similar photos to the similar photos recycle bin off the main thread, and
 * takes them out of their groups. A group left with fewer than two photos is dropped.
 */
public class DeleteSimilarTask extends AsyncTask<Void, Integer, ArrayList<PhotoGroup>> {
    /** Told about the cleaning on the main thread; every callback is optional. */
    public interface Listener {
        default void onDeleteStarted(int count, String taskId) {
        }

        default void onDeleteProgress(int processed) {
        }

        default void onDeleteFinished(int deletedCount, long deletedSize, ArrayList<PhotoGroup> remainingGroups) {
        }
    }

    public final Context context;
    public final List<PhotoGroup> groups;
    public final Set<RecycleBinPhotoItem> selectedItems;
    public final String taskId = UUID.randomUUID().toString();
    public Listener listener;
    public int deletedCount;
    public long deletedSize;

    public DeleteSimilarTask(Context context, List<PhotoGroup> groups, Set<RecycleBinPhotoItem> selectedItems) {
        this.context = context.getApplicationContext();
        this.groups = groups;
        this.selectedItems = selectedItems;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onDeleteStarted(selectedItems.size(), taskId);
        }
    }

    @Override
    protected ArrayList<PhotoGroup> doInBackground(Void... voids) {
        PhotoRecycleBinController recycleBin = PhotoRecycleBinController.getInstance(context);
        List<RecycleBinPhotoItem> recycled = new ArrayList<>();
        int processed = 0;
        for (RecycleBinPhotoItem photo : new ArrayList<>(selectedItems)) {
            if (isCancelled()) {
                break;
            }
            long size = photo.file.length();
            if (recycleBin.recyclePhoto(photo.file)) {
                recycled.add(photo);
                deletedCount++;
                deletedSize += size;
            }
            publishProgress(++processed);
        }

        ArrayList<PhotoGroup> remaining = new ArrayList<>();
        if (groups != null) {
            for (PhotoGroup group : groups) {
                group.items.removeAll(recycled);
                group.selectedItems.removeAll(recycled);
                if (group.items.size() > 1) {
                    remaining.add(group);
                }
            }
        }
        for (Iterator<RecycleBinPhotoItem> it = selectedItems.iterator(); it.hasNext(); ) {
            if (recycled.contains(it.next())) {
                it.remove();
            }
        }
        return remaining;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onDeleteProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(ArrayList<PhotoGroup> remainingGroups) {
        if (listener != null) {
            listener.onDeleteFinished(deletedCount, deletedSize, remainingGroups);
        }
    }
}
