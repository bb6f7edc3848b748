/*
 * Runs the manage-tabs screen. attachView takes the shared TabManager, and start posts its first
 * task to the main-thread handler. Each other tab action is queued on AppExecutors.EXECUTOR
 * together with this presenter.
 */
package ora.lib.securebrowser.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import mvp.BasePresenter;

import mvpview.MvpView;

import com.applovin.impl.adview.LoadManageTabsTask;
import com.applovin.impl.mediation.LoadTabsOnStartTask;
import com.applovin.impl.mediation.PermissionFollowUpOrReopenTabTask;
import com.ironsource.CloseAllTabsTask;
import com.ironsource.RestoreClosedTabsTask;

import im.AppExecutors;

import contract.ManageTabPresenter;
import contract.ManageTabView;

import manager.TabManager;

import model.TabInfo;

import melvetro.DeleteTabTask;

public class WebBrowserManageTabPresenter extends BasePresenter
        implements ManageTabPresenter {

    /**
     * Set in attachView and null until then.
     */
    public TabManager tabManager;

    public final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public final void attachView(MvpView mvpView) {
        tabManager = TabManager.getInstance(((ManageTabView) mvpView).getContext());
    }

    @Override
    public final void start() {
        final Runnable runnable = new LoadTabsOnStartTask(this, 5);
        // Unlike the other actions, this task is posted to the main looper rather than the
        // executor, so it runs on the UI thread after the current message finishes.
        handler.post(runnable);
    }

    @Override
    public final void loadTabs() {
        AppExecutors.EXECUTOR.execute(new LoadManageTabsTask(this, 6));
    }

    @Override
    public final void closeTab(long tabId) {
        // closeTab identifies the tab by id, while restoreTab passes the full TabInfo.
        AppExecutors.EXECUTOR.execute(new DeleteTabTask(this, tabId));
    }

    @Override
    public final void closeAllTabs() {
        AppExecutors.EXECUTOR.execute(new CloseAllTabsTask(this, 4));
    }

    @Override
    public final void restoreTab(TabInfo tabInfo) {
        AppExecutors.EXECUTOR.execute(new PermissionFollowUpOrReopenTabTask(3, this, tabInfo));
    }

    @Override
    public final void restoreAllTabs() {
        AppExecutors.EXECUTOR.execute(new RestoreClosedTabsTask(this, 1));
    }
}
