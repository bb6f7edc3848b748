package traffic;

import android.annotation.SuppressLint;
import android.content.Context;

import network.traffic.TrafficMonitor;
import network.traffic.TrafficObserver;

/**
 * The traffic monitor of {@link TrafficManager}, as the toolbar service reaches it.
 */
public final class TrafficMonitorProvider {
    @SuppressLint("StaticFieldLeak")
    private static volatile TrafficMonitorProvider instance;

    private final TrafficManager manager;
    public final TrafficMonitor trafficMonitor;

    private TrafficMonitorProvider(Context context) {
        this.manager = TrafficManager.getInstance(context);
        this.trafficMonitor = manager.monitor;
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

    public void unregisterObserver(TrafficObserver observer) {
        manager.removeListener(observer);
    }
}
