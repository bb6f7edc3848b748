/*
 * Routes six unrelated callback interfaces to the single object passed at construction, casting
 * that object to the type each callback expects on every call. One instance is only usable for the
 * callbacks that match its receiver's runtime type; any other callback fails with
 * ClassCastException. The adapter keeps no state besides the receiver.
 */
package app.lib.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

import components.CleanupListener;
import components.ComponentContext;
import components.RegistrationClient;

import contract.AddAppLockView;

import java.util.List;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.common.ui.activity.UsbFlashDiskWebViewActivity;
import ora.lib.swipeclean.ui.activity.SwipeCleanCompletedActivity;
import ora.lib.applock.ui.presenter.AddAppLockPresenter;

import tasks.AppAddTask;
import tasks.AppLoadTask;

/**
 * Forwards several callback interfaces to the wrapped receiver, which is
 * cast to the type each callback expects.
 */
public final class ActivityListenerAdapter implements CleanupListener, LazyValue, PerformCleanActivity.ResultCallback,
                                                      SwipeRefreshLayout.OnRefreshListener, AppLoadTask.Listener,
                                                      AppAddTask.Listener {

    /**
     * Set once and never replaced; its static type is Object, so each callback's cast is the only
     * check on what was wrapped.
     */
    public final Object receiver;

    public ActivityListenerAdapter(final Object receiver) {
        this.receiver = receiver;
    }

    /**
     * Continuing after a finished clean tells the swipe-clean completion screen that the clean is
     * done.
     */
    @Override
    public void onContinue() {
        ((SwipeCleanCompletedActivity) receiver).onPerformCleanDone();
    }

    // Swipe-to-refresh reloads the web page.
    @Override
    public void onRefresh() {
        ((UsbFlashDiskWebViewActivity) this.receiver).webView.reload();
    }

    @Override
    public Object create(final ComponentContext ct) {
        return FirebaseMessagingRegistrar.a((RegistrationClient)  receiver, ct);
    }

    @Override
    public Object get() {
        return InternalGAMAd.e((InternalGAMAd) this.receiver);
    }

    /**
     * The presenter's view is checked for null first, so app lists arriving while no view is
     * attached are dropped instead of throwing.
     */
    @Override
    public void onAppsLoaded(List<AppLoadTask.AppEntry> apps) {
        AddAppLockView view = ((AddAppLockPresenter) receiver).view;
        if (view != null) {
            view.showApps(apps);
        }
    }

    /**
     * The added count is not forwarded; the view is only told that adding finished.
     */
    @Override
    public void onAppsAdded(int count) {
        AddAppLockView view = ((AddAppLockPresenter) receiver).view;
        if (view != null) {
            view.onAppsAdded();
        }
    }
}
