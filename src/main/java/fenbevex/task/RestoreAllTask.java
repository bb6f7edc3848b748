package fenbevex.task;

import java.util.List;

import app.playback.QueueView;
import fenbevex.model.CleanItem;
import ora.lib.swipeclean.ui.presenter.FenbeVexRecycleBinPresenter;

/** Puts every photo of the recycle bin back, as if it had been kept, then tells the screen. */
public final class RestoreAllTask implements Runnable {
    /** The restoring view stays at least this long, so it does not just flash. */
    public static final long MIN_PROGRESS_MILLIS = 500;

    public final FenbeVexRecycleBinPresenter presenter;

    public final List items;

    public final long startTime;

    public RestoreAllTask(FenbeVexRecycleBinPresenter presenter, List items, long startTime) {
        this.presenter = presenter;
        this.items = items;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        for (Object object : items) {
            CleanItem item = (CleanItem) object;
            presenter.manager.restoreItem(item);
            item.deleted = false;
            item.moved = true;
        }
        String title = presenter.album != null ? presenter.album.formattedDate : null;
        long wait = Math.max(0, MIN_PROGRESS_MILLIS - (System.currentTimeMillis() - startTime));
        presenter.handler.postDelayed(() -> {
            QueueView view = (QueueView) presenter.view;
            if (view != null) {
                view.onStop();
                view.onEvent(0, 0, title);
            }
        }, wait);
    }
}
