/*
 * Backs the recycle-bin screen for one album. setPosition picks the album from the shared
 * controller and shows the items accepted by SelectedItemPredicate; the other methods act on that
 * album or on lists passed in. Deleting everything adds the freed size to a running total in the
 * private swipe_clean preferences before queuing DeleteAllTask. Restoring one or all items changes
 * flags or notifies the view, then queues a background task. The delete and restore actions return
 * early when no view is attached.
 */
package ora.lib.swipeclean.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import fenbevex.FenbeVexController;

import common.Logger;
import im.AppExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.playback.CleanManager;
import app.playback.QueueView;

import billing.TaskRunnable;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;

import fenbevex.task.RecycleBinAlbumIdPredicate;
import fenbevex.task.DeleteAllTask;
import fenbevex.task.RestoreAllTask;
import fenbevex.task.SelectedItemPredicate;

import mvp.presenter.BasePresenter;
import mvp.view.MvpView;

public class FenbeVexRecycleBinPresenter extends BasePresenter implements CleanManager {
    public static final Logger LOG = Logger.getLogger(FenbeVexRecycleBinPresenter.class);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FenbeVexController manager;
    public CleanAlbum album;

    @Override
    public final void bindView(MvpView view) {
        this.manager = FenbeVexController.getInstance(((QueueView) view).getContext());
    }

    @Override
    public final boolean isReady() {
        LOG.debug("==> isAllPhotoCompleted");
        CleanAlbum mAlbum = this.album;
        // With no album chosen yet, nothing counts as completed.
        if (mAlbum == null) {
            return false;
        }

        return mAlbum.isCompleted();
    }

    @Override
    public final void updateProgress(long n, List list) {
        LOG.debug("==> deleteAllDeletedPhotos");
        QueueView view = (QueueView) this.view;
        // Needs both a view and a chosen album, because the album's formattedDate is passed to the
        // task.
        if (view == null || this.album == null) {
            return;
        }

        long timestamp = System.currentTimeMillis();
        view.clearQueue();

        Context context = view.getContext();
        Context context2 = view.getContext();
        // Mode 0 is Context.MODE_PRIVATE; a null result leaves the stored total read as 0.
        SharedPreferences sharedPreferences = context2.getSharedPreferences("swipe_clean", 0);
        long result = 0;
        if (sharedPreferences != null) {
            result = sharedPreferences.getLong("cleaned_size", 0);
        }

        // New running total of cleaned size: a stored 1000 plus n of 250 gives 1250. apply writes
        // it asynchronously, and this happens before DeleteAllTask is queued.
        long size = result + n;
        SharedPreferences preferences = context2.getSharedPreferences("swipe_clean", 0);
        SharedPreferences.Editor editor;
        if (preferences == null) {
            editor = null;
        } else {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.putLong("cleaned_size", size);
            editor.apply();
        }

        String formattedDate = this.album.formattedDate;
        AppExecutors.background.execute(new DeleteAllTask(this, list, context, n, formattedDate, timestamp));
    }

    @Override
    public final void setCurrentItem(CleanItem entry) {
        LOG.debug("==> restoreDeletedPhoto");
        QueueView mView = (QueueView) this.view;
        if (mView == null) {
            return;
        }

        // Restoring one item clears deleted and sets moved before the task is queued, so
        // TaskRunnable sees the restored flags.
        entry.deleted = false;
        entry.moved = true;
        AppExecutors.background.execute(new TaskRunnable(1, this, entry));
    }

    @Override
    public final void clearPendingCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final String getTitle() {
        LOG.debug("==> getAlbumFormatDate");
        return this.album.formattedDate;
    }

    @Override
    public final void setQueue(List<CleanItem> list) {
        LOG.debug("==> restoreAllDeletedPhotos");
        QueueView mView = (QueueView) this.view;
        if (mView == null) {
            return;
        }

        long timestamp = System.currentTimeMillis();
        // The view is told the restore has started before RestoreAllTask runs; the list passed in
        // goes to the task as is.
        mView.onStart();
        AppExecutors.background.execute(new RestoreAllTask(this, list, timestamp));
    }

    @Override
    public final void setPosition(long id) {
        LOG.debug("==> getDeletedPhotos");
        Collection<CleanAlbum> items = this.manager.items;
        Collection<CleanAlbum> albums;
        if (items != null) {
            albums = items;
        } else {
            albums = new ArrayList<CleanAlbum>();
        }

        // An unknown id leaves album null, so no items are shown and later delete-all calls return
        // early.
        this.album = albums.stream().filter(new RecycleBinAlbumIdPredicate(id)).findFirst().orElse((CleanAlbum) null);
        QueueView view = (QueueView) this.view;
        if (view != null) {
            CleanAlbum album = this.album;
            if (album != null) {
                Collection<CleanItem> it = album.items;
                if (it != null) {
                    // Only items accepted by SelectedItemPredicate are listed, collected into a
                    // new list.
                    view.showItems((
                            it.stream().filter(new SelectedItemPredicate()).collect(Collectors.toList())
                    ));
                }
            }
        }
    }
}
