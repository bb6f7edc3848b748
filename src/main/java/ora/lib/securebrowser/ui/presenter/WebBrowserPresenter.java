/*
 * Drives the main browser screen. attachView takes the shared tab and download managers and queues
 * the initial tab load with the application context. start and stop add and remove a download
 * listener that turns manager events into toasts on the view. Tab actions are queued on
 * AppExecutors.EXECUTOR, while downloads go straight to DownloadManager.download. refreshTabs and
 * handleBackPress read TabManager state directly on the calling thread.
 */
package ora.lib.securebrowser.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mvp.BasePresenter;

import mvpview.MvpView;

import com.applovin.impl.sdk.nativeAd.i_2;

import im.AppExecutors;

import contract.TabsPresenter;
import contract.TabsView;

import java.io.File;
import java.util.ArrayList;

import manager.DownloadManager;
import manager.TabIdUtil;
import manager.TabManager;

import model.TabInfo;

import ora.lib.securebrowser.ui.activity.WebBrowserActivity;

import tabtask.TabTask;

import melvetro.CreateTabTask;
import melvetro.LoadTabsTask;
import melvetro.OpenTabTask;
import melvetro.RemoveTabTask;

public class WebBrowserPresenter extends BasePresenter
        implements TabsPresenter {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TabManager tabManager;

    public DownloadManager downloadManager;

    @Override
    public final void attachView(MvpView mvpView) {
        TabsView tabsView = (TabsView) mvpView;
        tabManager = TabManager.getInstance(tabsView.getContext());
        // The view must be a WebBrowserActivity, or this cast throws.
        Context context = (WebBrowserActivity) tabsView;
        downloadManager = DownloadManager.getInstance(context);
        Context applicationContext = context.getApplicationContext();
        // The application context, not the activity, is handed to the load task, so the task does
        // not keep the activity reachable.
        AppExecutors.EXECUTOR.execute(new LoadTabsTask(this, applicationContext));
    }

    @Override
    public final void start() {
        // The manager's listener list may not exist yet, so it is created here before use.
        if (downloadManager.listeners == null) {
            downloadManager.listeners = new ArrayList<>();
        }
        ArrayList listeners = downloadManager.listeners;
        // The contains check prevents adding the listener twice when start runs again.
        if (!listeners.contains(listener)) {
            downloadManager.listeners.add(listener);
        }
    }

    @Override
    public final void stop() {
        ArrayList listeners = downloadManager.listeners;
        if (listeners != null) {
            if (listeners.contains(listener)) {
                downloadManager.listeners.remove(listener);
            }
        }
    }

    @Override
    public final void refreshTabs(String restoreUrl) {
        TabsView view = (TabsView) this.view;
        if (view == null) {
            return;
        }
        // Outcomes: with tabs and no restoreUrl, the view is updated and nothing is queued. With
        // tabs and a restoreUrl, the view is not updated here and the task is queued. With no
        // tabs, the view gets the empty list and the task is queued either way.
        ArrayList tabs = tabManager.getTabs();
        if (!tabs.isEmpty()) {
            if (restoreUrl == null) {
                view.updateTabs(tabs, TabIdUtil.getCurrentTabId(tabManager.appContext), null);
                return;
            }
        }
        if (tabs.isEmpty()) {
            view.updateTabs(tabs, TabIdUtil.getCurrentTabId(tabManager.appContext), null);
        }
        // restoreUrl, which may be null, is passed to the queued task unchanged.
        AppExecutors.EXECUTOR.execute(new i_2(2, this, restoreUrl));
    }

    @Override
    public final void openTab(long tabId, String originalUrl) {
        AppExecutors.EXECUTOR.execute(new OpenTabTask(this, originalUrl, tabId));
    }

    @Override
    public final void createTab(long tabId, String originalUrl, Message resultMsg) {
        // resultMsg is passed to the task along with the id and url.
        AppExecutors.EXECUTOR.execute(new CreateTabTask(this, originalUrl, tabId, resultMsg));
    }

    @Override
    public final void closeTab(long tabId) {
        AppExecutors.EXECUTOR.execute(new RemoveTabTask(this, tabId));
    }

    @Override
    public final void restoreTabInfo(TabInfo tabInfo) {
        AppExecutors.EXECUTOR.execute(new TabTask(3, this, tabInfo));
    }

    @Override
    public final void startDownload(String url, String contentDisposition,
                                                String mimeType, String userAgent) {
        // The download call runs on the caller's thread rather than being queued on the executor.
        downloadManager.download(url, contentDisposition, mimeType, userAgent);
    }

    @Override
    public final boolean handleBackPress() {
        // Reads the manager's current tab directly; with no current tab, the back press is not
        // consumed.
        TabInfo currentTab = tabManager.currentTab;
        if (currentTab != null) {
            long parentId = currentTab.parentId;
            // A tab opened from another tab is closed on back
            if (parentId > 0) {
                long currentTabId = currentTab.tabId;
                // Returning true tells the caller back was handled. A tab with parentId 0 or below
                // falls through to false.
                closeTab(currentTabId);
                return true;
            }
        }
        return false;
    }

    /**
     * Created once per presenter, so start and stop add and remove the same instance.
     */
    public final DownloadManager.Listener listener = new DownloadManager.Listener() {

        @Override
        public final void onFinished(File file) {
            TabsView view = (TabsView) WebBrowserPresenter.this.view;
            // Events that arrive after the view has detached are dropped.
            if (view == null) {
                return;
            }

            view.showFileDownloaded(file);
        }

        @Override
        public final void onDownloading(String name) {
            TabsView view = (TabsView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }

            view.showDownloadingToast(name);
        }

        @Override
        public final void onFailed() {
            TabsView view = (TabsView) WebBrowserPresenter.this.view;
            if (view == null) {
                return;
            }

            view.showDownloadFailedToast();
        }
    };

}
