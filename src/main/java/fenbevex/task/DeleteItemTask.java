package fenbevex.task;

import android.content.ContentValues;

import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexOperationPresenter;

/** Records a photo swiped to the delete side: it waits in the recycle bin, and the album moves on. */
public final class DeleteItemTask implements Runnable {
    public final FenbeVexOperationPresenter presenter;

    public final CleanItem item;

    public DeleteItemTask(FenbeVexOperationPresenter presenter, CleanItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("source_id", item.sourceId);
        values.put("deleted", 1);
        values.put("completed_time", System.currentTimeMillis());
        presenter.manager.database.openHelper.getWritableDatabase().replace("completed_photo", null, values);
        item.selected = true;
        presenter.album.position++;
    }
}
