package fenbevex.task;

import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexOperationPresenter;

/** Undoes the last swipe: the photo's record is dropped and the album steps back to it. */
public final class CancelItemTask implements Runnable {
    public final FenbeVexOperationPresenter presenter;

    public final CleanItem item;

    public CancelItemTask(FenbeVexOperationPresenter presenter, CleanItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        presenter.manager.database.openHelper.getWritableDatabase()
                .delete("completed_photo", "source_id = ?", new String[]{String.valueOf(item.sourceId)});
        item.selected = false;
        if (presenter.album.position > 0) {
            presenter.album.position--;
        }
    }
}
