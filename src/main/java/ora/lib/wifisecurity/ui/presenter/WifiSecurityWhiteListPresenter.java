/*
 * Presents the Wi-Fi white list. List refreshes, scans and white-list tasks for single entries are
 * pushed onto a cached thread pool as separate jobs that each receive this presenter. onTakeView
 * must run before any of those jobs, since it fills securityManager, store and dataController with
 * one shared instance. Until then, those fields are null.
 */
package ora.lib.wifisecurity.ui.presenter;

import player.ui.SelectionView;
import player.ui.ListView;

import app.sdk.glue.MultiActionRunnable;

import android.os.Handler;
import android.os.Looper;

import wifisecurity.task.WhiteListDeleteTask;
import wifisecurity.task.WifiScanTask;
import wifisecurity.task.WhiteListToggleTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.WifiEntry;

import mvpview.MvpView;

import mvppresenter.BasePresenter;

import wifisecuritydata.WifiSecurityManager;

public class WifiSecurityWhiteListPresenter extends BasePresenter implements SelectionView {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WifiSecurityManager securityManager;
    /** The same manager and handler under the names the white-list tasks use. */
    public WifiSecurityManager store;
    public WifiSecurityManager dataController;
    public final Handler handler = mainHandler;

    @Override
    public final void clearSelection() {
        ListView listView = (ListView) this.view;
        // Without an attached view, nothing is refreshed and no background work starts.
        if (listView == null) return;
        listView.refreshList();
        executor.execute(new MultiActionRunnable(this, 1));
    }

    @Override
    public final void notifyChanged() {
        // A cached pool reuses idle threads or starts new ones, so jobs queued in quick succession
        // can run at the same time and finish in any order.
        executor.execute(new WifiScanTask(this, 0));
    }

    @Override
    public final void showDeselected(WifiEntry device) {
        executor.execute(new WhiteListDeleteTask(0, this, device));
    }

    @Override
    public final void showSelected(WifiEntry device) {
        executor.execute(new WhiteListToggleTask(0, this, device));
    }

    @Override
    public final void onTakeView(MvpView view) {
        this.securityManager = WifiSecurityManager.getInstance(((ListView) view).getContext());
        this.store = this.dataController = this.securityManager;
    }
}
