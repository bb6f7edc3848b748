/*
 * Drives the one-photo-at-a-time swipe screen for a single album. setStartTime picks the album
 * from the shared controller and hands it to the view, and every other accessor reads that album,
 * so it must be called first; a failed match leaves album null. Keep, delete and cancel decisions
 * set the item's deleted and moved flags on the caller's thread and then queue a task on the
 * background executor. Because the flags are set before submission, the task sees them.
 */
package ora.lib.swipeclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.KeepSwipePhotoTask;

import common.Logger;
import im.AppExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;

import app.playback.QueuePresenter;
import app.playback.SectionView;

import fenbevex.task.OperationAlbumIdPredicate;
import fenbevex.task.CancelItemTask;
import fenbevex.task.DeleteItemTask;
import fenbevex.task.DeletedItemPredicate;

import fenbevex.FenbeVexController;

import mvp.presenter.BasePresenter;
import mvp.view.MvpView;

public class FenbeVexOperationPresenter extends BasePresenter implements QueuePresenter {
    public static final Logger LOG = Logger.getLogger(FenbeVexOperationPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public FenbeVexController manager;
    public CleanAlbum album;

    @Override
    public final void addItem(CleanItem entry) {
        LOG.debug("==> deletePhoto");
        entry.deleted = true;
        entry.moved = false;
        AppExecutors.background.execute(new DeleteItemTask(this, entry));
    }

    @Override
    public final boolean isEmpty() {
        LOG.debug("==> isTheLastPhoto");
        // True when the current position is the last index: size 5 with position 4 gives 5 == 5.
        return (this.album.getPosition() + 1) == this.album.getSize();
    }

    @Override
    public final long getStartTime() {
        LOG.debug("==> getAlbumId");
        return this.album.getId();
    }

    @Override
    public final int getIndex() {
        LOG.debug("==> getTotalPhotoCount");
        return this.album.getSize();
    }

    @Override
    public final void removeItem(CleanItem entry) {
        LOG.debug("==> cancelPhoto");
        entry.moved = false;
        entry.deleted = false;
        AppExecutors.background.execute(new CancelItemTask(this, entry));
    }

    @Override
    public final CleanItem getNextItem() {
        LOG.debug("==> getNextPhoto");
        int position = this.album.getPosition();
        int newPos = position + 1;
        List<CleanItem> items = this.album.items;
        // Returns null once the next index passes the end: with 5 items at position 4, newPos 5 is
        // out of range.
        if (newPos >= items.size()) {
            return null;
        }

        return items.get(newPos);
    }

    @Override
    public final boolean hasNext() {
        LOG.debug("==> isAlbumOperated");
        // True only after every photo has been handled, when position equals size; isEmpty becomes
        // true one step earlier.
        return this.album.getSize() == this.album.getPosition();
    }

    @Override
    public final CleanItem getCurrentItem() {
        LOG.debug("==> getCurrentPhoto");
        // Requires a position below items.size(); at a position equal to the size this get throws
        // IndexOutOfBoundsException.
        return this.album.items.get(this.album.getPosition());
    }

    @Override
    public final void replaceItem(CleanItem entry) {
        LOG.debug("==> keepPhoto");
        entry.moved = true;
        entry.deleted = false;
        AppExecutors.background.execute(new KeepSwipePhotoTask(2, this, entry));
    }

    @Override
    public final void clearPendingCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void setStartTime(long id) {
        LOG.debug("==> getAlbum");
        SectionView view = (SectionView) this.view;
        if (view == null) {
            return;
        }

        Collection<CleanAlbum> items = this.manager.items;
        Collection<CleanAlbum> albums;
        if (items != null) {
            albums = items;
        } else {
            albums = new ArrayList<>();
        }
        // With no match, album becomes null and the view still receives that null.
        this.album = albums.stream().filter(new OperationAlbumIdPredicate(id)).findFirst().orElse(null);
        view.onSelect(this.album);
    }

    @Override
    public final String getTitle() {
        LOG.debug("==> getAlbumFormatDate");
        return this.album.formattedDate;
    }

    @Override
    public final void bindView(MvpView view) {
        // Only the controller is fetched here; album stays unset until setStartTime runs.
        this.manager = FenbeVexController.getInstance(((SectionView) view).getContext());
    }

    @Override
    public final int getCount() {
        LOG.debug("==> getDeletedPhotoCount");
        // Counts the items accepted by DeletedItemPredicate; the long count is narrowed to int.
        return (int) this.album.items.stream().filter(new DeletedItemPredicate()).count();
    }

    @Override
    public final int getPosition() {
        LOG.debug("==> getOperatedPhotoCount");
        return this.album.getPosition();
    }

    @Override
    public final CleanItem getPreviousItem() {
        LOG.debug("==> getLastPhoto");
        // Requires a position of at least 1, since position 0 would ask for index -1 and throw.
        return this.album.items.get(this.album.getPosition() - 1);
    }
}
