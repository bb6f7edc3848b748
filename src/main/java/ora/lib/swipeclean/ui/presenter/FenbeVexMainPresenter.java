/*
 * Presents the swipe-clean album screen. bindView takes the shared FenbeVexController and builds a
 * MediaContentObserver tied to the activity, and every other method depends on those two fields,
 * so bindView must run first. Loading, recleaning and opening the next album hand a task to the
 * AppExecutors.background executor; loading and recleaning pause the view first. The album lookups
 * read the controller's items collection and treat null as empty. The observer watches external
 * MediaStore files between registerObserver and unregisterObserver.
 */
package ora.lib.swipeclean.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ironsource.OpenNextAlbumTask;

import fenbevex.FenbeVexController;

import common.Logger;
import im.AppExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import fenbevex.model.CleanAlbum;
import fenbevex.model.CleanItem;

import app.playback.PlayerView;
import app.playback.OverlayPresenter;

import io.reactivex.rxjava3.disposables.Disposable;

import ora.lib.swipeclean.ui.activity.SwipeCleanMainActivity;

import fenbevex.task.AlbumIdMatcher;
import fenbevex.task.AlbumIdPredicate;
import fenbevex.task.LoadAlbumsTask;
import fenbevex.task.MainPresenterCallback;
import fenbevex.task.RecleanAlbumTask;

import fenbevex.observer.MediaContentObserver;

import mvp.presenter.BasePresenter;
import mvp.view.MvpView;

public class FenbeVexMainPresenter extends BasePresenter implements OverlayPresenter {
    public static final Logger LOG = Logger.getLogger(FenbeVexMainPresenter.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public FenbeVexController manager;
    /**
     * Read by hideOverlay to skip starting another load. It is volatile so a value set from
     * another thread is seen on the caller's thread, though nothing in this class sets it.
     */
    public volatile boolean busy = false;

    public MediaContentObserver contentObserver;

    @Override
    public final void hideOverlay() {
        LOG.debug("==> loadAlbums");
        PlayerView view = (PlayerView) this.view;
        if (view == null) {
            return;
        }

        if (busy) {
            return;
        }

        long startTime = System.currentTimeMillis();
        // The view is paused only when a load actually starts; a missing view or a set busy flag
        // returns before any change.
        view.pause();
        AppExecutors.background.execute(new LoadAlbumsTask(this, startTime));
    }

    @Override
    public final boolean removeTrack(long id) {
        LOG.debug("==> isAlbumOperated");
        Collection<CleanAlbum> items = manager.items;
        Collection<CleanAlbum> albums;
        if (items != null) {
            albums = items;
        } else {
            albums = new ArrayList<>();
        }
        CleanAlbum album = albums.stream().filter(new AlbumIdMatcher(id)).findFirst().orElse(null);
        // Answers whether the album needs no more work. An unknown id, or an album with null or
        // empty items, counts as done and yields true.
        if (album == null) {
            return true;
        }

        List<CleanItem> mItems = album.items;
        if (mItems == null || mItems.isEmpty()) {
            return true;
        }

        // Otherwise the album is done only when the position has reached the size: size 12 with
        // position 12 gives true, and position 11 gives false.
        return album.getSize() == album.getPosition();
    }

    @Override
    public final void dismiss() {
        AppExecutors.background.execute(new OpenNextAlbumTask(this, 2));
    }

    @Override
    public final void setDuration(long id) {
        LOG.debug("==> recleanAlbum");
        PlayerView view = (PlayerView) this.view;
        if (view != null) {
            Collection<CleanAlbum> items = this.manager.items;
            Collection<CleanAlbum> albums;
            if (items != null) {
                albums = items;
            } else {
                albums = new ArrayList<>();
            }
            CleanAlbum album = albums.stream().filter(new AlbumIdPredicate(id)).findFirst()
                    .orElse(null);
            if (album != null) {
                List<CleanItem> mItems = album.items;
                // A recleaning task starts only for an attached view and a found album with at
                // least one item; every other case does nothing and leaves the view unpaused.
                if (!(mItems == null || mItems.isEmpty())) {
                    long startTime = System.currentTimeMillis();
                    view.pause();
                    AppExecutors.background.execute(new RecleanAlbumTask(this, album, startTime));
                }
            }
        }
    }

    @Override
    public final void clearPendingCallbacks() {
        // A null token removes every pending callback and message on this main-looper handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void registerObserver() {
        PlayerView view = (PlayerView) this.view;
        if (view == null) {
            return;
        }

        // Relies on bindView having set contentObserver; a missing view skips registration
        // entirely.
        MediaContentObserver observer = this.contentObserver;
        // notifyForDescendants is true, so changes to any URI under the external files collection
        // reach the observer.
        observer.context.getContentResolver().registerContentObserver(
                MediaStore.Files.getContentUri("external"), true, observer);
    }

    @Override
    public final void unregisterObserver() {
        MediaContentObserver observer = this.contentObserver;
        if (observer != null) {
            observer.context.getContentResolver().unregisterContentObserver(observer);
            // Unregistering the content observer does not touch its Rx subscription, so the
            // subscription is disposed here unless it is already disposed.
            Disposable subscription = observer.subscription;
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public final void bindView(MvpView view) {
        // The view must be both a PlayerView and a SwipeCleanMainActivity; anything else throws
        // ClassCastException.
        PlayerView mainView = (PlayerView) view;
        this.manager = FenbeVexController.getInstance(mainView.getContext());
        this.contentObserver =
                new MediaContentObserver((SwipeCleanMainActivity) mainView,
                        new MainPresenterCallback(this, mainView));
    }
}
