package toolbar.support;

import network.traffic.TrafficObserver;
import ora.lib.toolbar.service.ToolbarService;
import speed.TrafficStats2;

/**
 * Feeds the measured network speed to the toolbar: the upload speed goes to currentSize and the
 * download speed to previousSize, and the notification is rebuilt with the larger one.
 */
public final class ToolbarStateListener implements TrafficObserver {
    public final ToolbarService service;

    public ToolbarStateListener(ToolbarService service) {
        this.service = service;
    }

    @Override
    public void onSpeedUpdate(TrafficStats2 trafficStats) {
        if (trafficStats == null) {
            return;
        }
        ToolbarService.currentSize = trafficStats.uploadSpeed;
        ToolbarService.previousSize = trafficStats.downloadSpeed;
        service.handler.post(service::refreshNotification);
    }
}
