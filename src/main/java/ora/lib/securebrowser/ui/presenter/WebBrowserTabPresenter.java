/*
 * Backs a single browser tab. attachView collects the shared tab, bookmark and state singletons, a
 * new TabStorage and the history DAO. Most page events (title, url, history, thumbnail, bookmark
 * check, close) are queued on AppExecutors.EXECUTOR together with this presenter. The blocked and
 * allowed url sets live in BrowserStateHolder; toggleBlockedUrl edits them under the holder's lock
 * and queues a task after each change. Text zoom is stored in the "secure_browser" preferences and
 * applied to the view. A TabZoomListener is added to TabManager when the tab attaches and removed
 * through unregisterZoomListener.
 */
package ora.lib.securebrowser.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;

import mvpview.MvpView;

import blocklist.BlocklistTask;

import com.applovin.impl.SaveAllowedUrlsTask;
import com.applovin.impl.SaveBlockedUrlsTask;

import im.AppExecutors;
import common.Logger;

import contract.TabPresenter;
import contract.WebBrowserTabView;

import io.bidmachine.ads.networks.gam.CheckBookmarkStateTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;

import manager.BookmarkManager;
import manager.BrowserStateHolder;
import manager.TabManager;

import storage.TabStorage;

import melvetro.CloseTabTask;
import melvetro.SaveHistoryTask;
import melvetro.SaveThumbnailTask;
import melvetro.TabZoomListener;
import tasks.UpdateHistoryTask;
import melvetro.UpdateTabTitleTask;
import tasks.UpdateTabUrlTask;

import utils.FileSizeFormatter;

public class WebBrowserTabPresenter extends BasePresenter
        implements TabPresenter {

    public static final Logger LOG = Logger.forClass(WebBrowserTabPresenter.class);
    /**
     * The same Logger under a second name.
     */
    public static final Logger logger = LOG;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TabManager tabManager;

    public BrowserStateHolder browserStateHolder;

    public TabStorage tabStorage;

    /**
     * One listener per presenter, so the contains check in onTabAttached and the removal in
     * unregisterZoomListener refer to the same object.
     */
    public final TabZoomListener zoomListener = new TabZoomListener(this);

    public BookmarkManager bookmarkManager;

    /** Where the visited pages are recorded. */
    public database.AppLockDatabaseHelper historyDao;

    @Override
    public final void attachView(MvpView mvpView) {
        Context context = ((WebBrowserTabView) mvpView).getContext();
        tabManager = TabManager.getInstance(context);
        // Unlike the managers, which are shared instances, a new TabStorage is built on every
        // attach.
        tabStorage = new TabStorage(context);
        bookmarkManager = BookmarkManager.getInstance(context);
        // Only the DAO of the shared HistoryManager is kept.
        historyDao = manager.HistoryManager.getInstance(context).dao;
        browserStateHolder = BrowserStateHolder.getInstance();
    }

    @Override
    public final void unregisterZoomListener() {
        // Depends on attachView having set tabManager; ArrayList.remove leaves the list unchanged
        // if the listener was never added.
        tabManager.listeners.remove(zoomListener);
    }

    @Override
    public final void onTabAttached(String clickedUrl) {
        AppExecutors.EXECUTOR.execute(new com.applovin.impl.sdk.utils.b_2(2, this, clickedUrl));

        ArrayList listeners = tabManager.listeners;
        TabZoomListener tabZoomListener = this.zoomListener;
        if (!listeners.contains(tabZoomListener)) {
            // The contains check keeps repeated attaches from registering the listener more than
            // once.
            listeners.add(tabZoomListener);
        }
    }

    @Override
    public final void closeTab(long tabId) {
        AppExecutors.EXECUTOR.execute(new CloseTabTask(this, tabId));
    }

    @Override
    public final void toggleBlockedUrl(String url) {
        // Toggle and lookup both compare normalized urls, so inputs that normalize to the same
        // string share one entry. A url that normalizes to null is ignored here.
        String normalizedUrl = FileSizeFormatter.normalize(url);
        if (normalizedUrl == null) {
            return;
        }

        BrowserStateHolder browserStateHolder = this.browserStateHolder;
        HashSet allowedUrls = browserStateHolder.allowedUrls;
        HashSet blockedUrls = browserStateHolder.blockedUrls;
        Lock lock = browserStateHolder.lock;
        // Move the url from the blocked set to the allowed set, or the other way round
        if (browserStateHolder.isBlocked(normalizedUrl)) {
            // Each set change holds the lock for that single add or remove, and the lock is
            // released before the matching task is queued.
            lock.lock();
            try {
                // Unblocking path: remove from blocked, queue a task, add to allowed, queue
                // another task. The blocking path below does the reverse.
                blockedUrls.remove(normalizedUrl);
            } finally {
                lock.unlock();
            }
            ThreadPoolExecutor executor = AppExecutors.EXECUTOR;
            executor.execute(new io.bidmachine.media3.exoplayer.source.preload.RecycleScreenshotsOrSaveBlockedUrlsTask(2, browserStateHolder, normalizedUrl));
            lock.lock();
            try {
                allowedUrls.add(normalizedUrl);
            } finally {
                lock.unlock();
            }
            executor.execute(new BlocklistTask(1, browserStateHolder, normalizedUrl));
            return;
        }
        lock.lock();
        try {
            // Blocking path: the url joins the blocked set and leaves the allowed set, and each
            // step is followed by its own queued task.
            blockedUrls.add(normalizedUrl);
        } finally {
            lock.unlock();
        }
        ThreadPoolExecutor executor = AppExecutors.EXECUTOR;
        executor.execute(new SaveBlockedUrlsTask(1, browserStateHolder, normalizedUrl));
        lock.lock();
        try {
            allowedUrls.remove(normalizedUrl);
        } finally {
            lock.unlock();
        }
        executor.execute(new SaveAllowedUrlsTask(1, browserStateHolder, normalizedUrl));
    }

    @Override
    public final boolean isBlocked(String url) {
        // Uses the same normalize step as toggleBlockedUrl, so the lookup matches how entries were
        // stored.
        String normalizedUrl = FileSizeFormatter.normalize(url);
        return browserStateHolder.isBlocked(normalizedUrl);
    }

    @Override
    public final void updateTabTitle(long tabId, String title) {
        AppExecutors.EXECUTOR.execute(new UpdateTabTitleTask(this, tabId, title));
    }

    @Override
    public final void updateTabUrl(long tabId, String url) {
        AppExecutors.EXECUTOR.execute(new UpdateTabUrlTask(this, tabId, url));
    }

    @Override
    public final void onTextZoomChanged(int textZoom) {
        WebBrowserTabView view = (WebBrowserTabView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // A detached view or a null context leaves both the stored zoom and the view unchanged.
        if (context == null) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("secure_browser",
                Context.MODE_PRIVATE);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                // The zoom is stored under "web_text_zoom" with apply, which writes
                // asynchronously, and is then applied to the view right away.
                editor.putInt("web_text_zoom", textZoom);
                editor.apply();
            }
        }
        view.applyTextZoom(textZoom);
    }

    @Override
    public final void updateHistory(String title, String url) {
        AppExecutors.EXECUTOR.execute(new UpdateHistoryTask(this, title, url));
    }

    @Override
    public final void checkBookmark(String checkUrl, String changedTitle) {
        // The task receives the title before the url, the reverse of this method's parameter
        // order.
        AppExecutors.EXECUTOR.execute(new CheckBookmarkStateTask(this, changedTitle, checkUrl, 1));
    }

    @Override
    public final void saveHistory(String originalUrl, String title) {
        AppExecutors.EXECUTOR.execute(new SaveHistoryTask(this, originalUrl, title));
    }

    @Override
    public final void saveThumbnail(long tabId, Bitmap bitmap) {
        // A null bitmap queues nothing.
        if (bitmap == null) {
            return;
        }
        AppExecutors.EXECUTOR.execute(new SaveThumbnailTask(this, tabId, bitmap));
    }
}
