/*
 * Feeds the home screen with storage, network speed and battery data. onStart pushes a snapshot of
 * current values, registers on the default EventBus for later battery and storage events, and adds
 * storageListener to the shared traffic monitor. onStop undoes the EventBus registration and the
 * listener. Every entry point returns early when the view is gone.
 */
package ora.clean.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.battery.BatteryMonitor;

import app.battery.model.BatteryLevelEvent;
import app.battery.model.ChargingStateEvent;

import callback.StorageListener;

import config.ConfigLoader;

import contract.HomeView;

import core.Logger;

import network.traffic.TrafficMonitor;

import mvp.BasePresenter;

import network.NetworkRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import storagemodel.SpaceSummary;
import storagemodel.StorageUsageEvent;

import storagestats.StorageStats;

import traffic.TrafficManager;

import speed.TrafficStats2;

public class HomePresenter extends BasePresenter<HomeView> {

    public static final Logger LOG = new Logger("HomePresenter");

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The same final instance is added in onStart and removed in onStop, so removal always targets
     * the listener that was added.
     */
    public final StorageListener storageListener = new StorageListener(this);

    @Override
    public final void onStart() {
        LOG.debug("==> onStart");

        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }

        Context appContext = view.getContext();

        // Called only for its side effect; the returned instance is not kept.
        ConfigLoader.getInstance(appContext);

        long totalSize = StorageStats.getTotalSize();
        long freeSize = StorageStats.getFreeSize();

        // Snapshot of total and free bytes at start; later changes arrive through
        // onStorageUsageStateUpdate.
        view.updateStorageSummary(new SpaceSummary(totalSize, freeSize));

        TrafficStats2 trafficStats = TrafficManager.getInstance(appContext).monitor.lastSpeed;
        // lastSpeed can be null before any speed has been recorded, in which case the traffic view
        // is left unchanged.
        if (trafficStats != null) {
            view.updateNetworkTraffic(trafficStats);
        }

        BatteryMonitor batteryMonitor = BatteryMonitor.getInstance(appContext);
        view.updateBatteryLevel(batteryMonitor.getBatteryPercent());
        // Battery info is shown only while charging; onBatteryChargingChangedEvent keeps it in
        // step afterwards.
        view.setBatteryInfoVisible(batteryMonitor.isCharging());


        // onStart can run many times per presenter, and EventBus rejects registering the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        TrafficManager tm = TrafficManager.getInstance(appContext);
        StorageListener observer = storageListener;
        TrafficMonitor tmm = tm.monitor;
        tmm.observers.add(observer);
        // Only the first observer registers the monitor's network listener, so later observers do
        // not register it again, while startMonitor is called on every start.
        if (tmm.observers.size() == 1) {
            NetworkRegistry.getInstance(tmm.context).register(tmm.networkListener);
        }
        tmm.startMonitor();
    }

    @Override
    public final void onStop() {
        // Unregistering comes before the view check so the subscription is dropped even when the
        // view is already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }
        Context appContext = view.getContext();
        TrafficManager.getInstance(appContext).removeListener(storageListener);
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the view can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(ChargingStateEvent event) {
        LOG.debug("==> onBatteryChargingChangedEvent, isCharging: " + event.isCharging);

        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }

        view.setBatteryInfoVisible(event.isCharging);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentUpdate(BatteryLevelEvent event) {
        LOG.debug("==> onBatteryPercentUpdate");

        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }

        view.updateBatteryLevel(event.percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStorageUsageStateUpdate(StorageUsageEvent event) {
        LOG.debug("==> onStorageUsageStateUpdate");

        HomeView view = (HomeView) this.view;
        if (view == null) {
            return;
        }

        view.updateStorageSummary(event.summary);
    }
}
