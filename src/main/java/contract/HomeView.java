package contract;

import mvpview.MvpView;
import space.SpaceSummary;
import traffic.TrafficStats2;

/**
 * The home tab as its presenter sees it: storage, traffic and battery summaries.
 */
public interface HomeView extends MvpView {
    void updateStorageSummary(SpaceSummary spaceSummary);

    void updateNetworkTraffic(TrafficStats2 trafficStats);

    void updateBatteryLevel(float batteryLevel);

    void setBatteryInfoVisible(boolean visible);
}
