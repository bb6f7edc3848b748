package cy;

import android.content.Context;

import network.traffic.TrafficMonitor;

/**
 * Gives access to the app's one traffic monitor.
 */
public final class TrafficMonitorProvider {
    private static volatile TrafficMonitorProvider instance;

    public final TrafficMonitor trafficMonitor;

    private TrafficMonitorProvider(Context context) {
        if (TrafficMonitor.instance == null) {
            synchronized (TrafficMonitor.class) {
                if (TrafficMonitor.instance == null) {
                    TrafficMonitor.instance = new TrafficMonitor(context.getApplicationContext());
                }
            }
        }
        this.trafficMonitor = TrafficMonitor.instance;
    }

    public static TrafficMonitorProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficMonitorProvider.class) {
                if (instance == null) {
                    instance = new TrafficMonitorProvider(context);
                }
            }
        }
        return instance;
    }
}
