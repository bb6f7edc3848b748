package fenbevex.task;

import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import app.playback.QueueView;
import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexRecycleBinPresenter;

/**
 * Deletes the recycle bin's ticked photos for good, from the media store and the storage, then
 * tells the screen, which leads on to the result showing the freed size.
 */
public final class DeleteAllTask implements Runnable {
    /** The deleting view stays at least this long, so it does not just flash. */
    public static final long MIN_PROGRESS_MILLIS = 500;

    public final FenbeVexRecycleBinPresenter presenter;

    public final List items;

    public final Context context;

    public final long freedSize;

    public final String formattedDate;

    public final long startTime;

    public DeleteAllTask(FenbeVexRecycleBinPresenter presenter, List items, Context context, long freedSize,
                         String formattedDate, long startTime) {
        this.presenter = presenter;
        this.items = items;
        this.context = context;
        this.freedSize = freedSize;
        this.formattedDate = formattedDate;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        SQLiteDatabase db = presenter.manager.database.openHelper.getWritableDatabase();
        for (Object object : items) {
            CleanItem item = (CleanItem) object;
            if (!item.selected) {
                continue;
            }
            try {
                context.getContentResolver().delete(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.sourceId), null, null);
            } catch (SecurityException e) {
                // Without the right to change the media store the file itself is still tried.
            }
            File file = new File(item.path);
            if (file.exists() && !file.delete()) {
                continue;
            }
            db.delete("completed_photo", "source_id = ?", new String[]{String.valueOf(item.sourceId)});
            if (presenter.album != null) {
                presenter.album.items.remove(item);
                presenter.album.position = Math.max(0, presenter.album.position - 1);
            }
        }
        long wait = Math.max(0, MIN_PROGRESS_MILLIS - (System.currentTimeMillis() - startTime));
        presenter.handler.postDelayed(() -> {
            QueueView view = (QueueView) presenter.view;
            if (view != null) {
                view.onStop();
                view.onEvent(1, freedSize, formattedDate);
            }
        }, wait);
    }
}
