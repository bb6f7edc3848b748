/*
 * Presenter for the break-in alert list. Loading, deleting one alert, deleting a selection and
 * clearing all each start a new thread whose runnable receives this presenter. onTakeView sets up
 * the alert manager and a main-looper handler, and onDropView empties that handler's queue.
 */
package ora.lib.applock.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.utils.DeleteBreakInAlertsTask;
import com.ironsource.zk_2;

import contract.BreakInAlertListContract;
import contract.BreakInAlertListView;

import app.ui.listener4.RunnableDispatcher;

import java.util.HashMap;

import lockcore.BreakInAlertManager;

import mvp.BasePresenter;

import mvpview.MvpView;

import presenterjob.RemoveAlertRunnable;

public class BreakInAlertListPresenter extends BasePresenter implements BreakInAlertListContract {
    public BreakInAlertManager manager;
    public Handler handler;

    @Override
    public final void deleteAlerts(final HashMap hashMap) {
        new Thread(new DeleteBreakInAlertsTask(2, this, hashMap)).start();
    }

    @Override
    public final void loadAlerts() {
        new Thread(new zk_2(this, 2)).start();
    }

    @Override
    public final void deleteAlert(final int position, final long id, final String path) {
        // The adapter position is passed to the runnable along with the alert id and file path.
        new Thread(new RemoveAlertRunnable(this, id, path, position)).start();
    }

    @Override
    public final void clearAlerts() {
        new Thread((Runnable)new RunnableDispatcher(this, 3)).start();
    }

    @Override
    public final void onDropView() {
        // Removes every pending callback and message, so nothing posted for a dropped view still
        // runs. The handler exists only after onTakeView.
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    @Override
    public final void onTakeView(final MvpView mvpView) {
        this.manager = BreakInAlertManager.getInstance(((BreakInAlertListView) mvpView).getContext());
        this.handler = new Handler(Looper.getMainLooper());
    }
}
