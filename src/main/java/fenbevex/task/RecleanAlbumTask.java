package fenbevex.task;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexMainPresenter;

/**
 * Starts an album over: forgets which of its photos were kept, so they are swiped again. Photos
 * waiting in the recycle bin stay there.
 */
public final class RecleanAlbumTask implements Runnable {
    public final FenbeVexMainPresenter presenter;

    public final CleanAlbum album;

    public final long startTime;

    public RecleanAlbumTask(FenbeVexMainPresenter presenter, CleanAlbum album, long startTime) {
        this.presenter = presenter;
        this.album = album;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        presenter.busy = true;
        SQLiteDatabase db = presenter.manager.database.openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CleanItem item : album.items) {
                if (!item.deleted) {
                    db.delete("completed_photo", "source_id = ?", new String[]{String.valueOf(item.sourceId)});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        List<CleanAlbum> albums = LoadAlbumsTask.loadAlbums(presenter.manager);
        LoadAlbumsTask.showAlbums(presenter, new ArrayList<>(albums), startTime);
    }
}
