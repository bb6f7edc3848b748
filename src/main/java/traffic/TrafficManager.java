package traffic;

import android.annotation.SuppressLint;
import android.content.Context;

import network.NetworkRegistry;
import network.traffic.TrafficMonitor;
import network.traffic.TrafficObserver;

/**
 * Owns the traffic monitor; the monitor stops once its last observer is removed.
 */
public final class TrafficManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile TrafficManager instance;

    public final TrafficMonitor monitor;

    private TrafficManager(Context context) {
        if (TrafficMonitor.instance == null) {
            synchronized (TrafficMonitor.class) {
                if (TrafficMonitor.instance == null) {
                    TrafficMonitor.instance = new TrafficMonitor(context);
                }
            }
        }
        this.monitor = TrafficMonitor.instance;
    }

    public static TrafficManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficManager.class) {
                if (instance == null) {
                    instance = new TrafficManager(context);
                }
            }
        }
        return instance;
    }

    public void removeListener(TrafficObserver observer) {
        monitor.observers.remove(observer);
        if (monitor.observers.isEmpty()) {
            NetworkRegistry.getInstance(monitor.context).unregister(monitor.networkListener);
            // A zero token makes the monitor thread leave its loop.
            monitor.monitorToken = 0L;
        }
    }
}
