/*
 * Presenter used after an unlock to handle new break-in alerts. onStart runs a load task on the
 * shared executor, onStop starts a separate thread for its follow-up task, and onTakeView supplies
 * the alert manager.
 */
package ora.lib.applock.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.MarkAlertsViewedOrShowRestartTask;
import com.ironsource.LoadNewBreakInAlertsTask;

import im.AppExecutors;

import contract.BreakInAlertsAfterUnlockView;

import lockcore.BreakInAlertManager;

import mvp.BasePresenter;

import mvpview.MvpView;

public class BreakInAlertsAfterUnlockPresenter extends BasePresenter {
    public final Handler handler;
    public BreakInAlertManager manager;

    public BreakInAlertsAfterUnlockPresenter() {
        // The main-looper handler exists from construction, before any view is taken.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onStart() {
        AppExecutors.executor.execute(new LoadNewBreakInAlertsTask(this, 3));
    }

    @Override
    public final void onStop() {
        new Thread(new MarkAlertsViewedOrShowRestartTask(this, 3)).start();
    }

    @Override
    public final void onTakeView(final MvpView mvpView) {
        this.manager = BreakInAlertManager.getInstance(((BreakInAlertsAfterUnlockView) mvpView).getContext());
    }
}
