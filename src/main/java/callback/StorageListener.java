package callback;

import contract.HomeView;
import network.traffic.TrafficObserver;
import ora.clean.ui.presenter.HomePresenter;
import speed.TrafficStats2;

/**
 * Passes each traffic sample of the monitor on to the home view while the home tab is shown.
 */
public final class StorageListener implements TrafficObserver {
    public final HomePresenter presenter;

    public StorageListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSpeedUpdate(TrafficStats2 trafficStats) {
        // Samples arrive on the monitor's thread; the view is updated on the main thread.
        presenter.mainHandler.post(() -> {
            HomeView view = (HomeView) presenter.view;
            if (view != null) {
                view.updateNetworkTraffic(trafficStats);
            }
        });
    }
}
