/*
 * Samples the device's total received and sent byte counts on a background thread and publishes
 * per-second rates to registered observers. A token decides which thread may run: startMonitor
 * stores a new thread's start token in monitorToken, the thread loops only while the two match,
 * and the network listener sets the token to 0 to stop it or calls startMonitor to resume. The
 * stop flag and token checks share a lock on MonitorThread.class. Each published rate is also kept
 * in lastSpeed.
 */
package network.traffic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import com.applovin.impl.CopyOnWriteLists;

import netstate.NetworkStateWatcher;

import logging.ErrorReporter;
import logging.Logger;

import java.util.List;

import speed.TrafficStats2;

import utils.AppStoreHelper;

public final class TrafficMonitor {

    public static final Logger logger = Logger.forClass(TrafficMonitor.class);

    @SuppressLint("StaticFieldLeak")
    public static volatile TrafficMonitor instance;

    public final Context context;

    public final List<TrafficObserver> observers = CopyOnWriteLists.a();

    public volatile long monitorToken = 0;

    public volatile TrafficStats2 lastSpeed;

    /**
     * Kept across threads, so the first rate after a restart covers the whole gap since the last
     * sample.
     */
    public volatile long lastRxBytes, lastTxBytes, lastSampleTime;

    public MonitorThread monitorThread;

    public final NetworkStateWatcher.Listener networkListener = new NetworkStateWatcher.Listener() {

        @Override
        public final void onActive() {
            TrafficMonitor.this.startMonitor();
        }

        @Override
        public final void onInactive() {
            // The running thread sees the mismatch at its next check, marks itself stopped and
            // ends.
            TrafficMonitor.this.monitorToken = 0L;
        }
    };

    @SuppressLint("HardwareIds")
    public TrafficMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public final class MonitorThread extends Thread {

        public final long startToken;
        public volatile boolean stopped = false;

        public MonitorThread(long startToken) {
            this.startToken = startToken;
        }

        @Override
        public final void run() {
            long token = this.startToken;

            // Each pass ends with AppStoreHelper.sleep(4000L), so a stop or restart is noticed
            // only at the next check after it.
            while (keepRunning(token)) {
                try {
                    long currentRx = TrafficStats.getTotalRxBytes();
                    long currentTx = TrafficStats.getTotalTxBytes();
                    long now = SystemClock.elapsedRealtime();

                    // Whole seconds since the last sample. Under one second nothing is published.
                    // Example: 9000 ms gives 9, so 36,000 new bytes give 4,000 bytes per second.
                    // On the first pass the last values are 0, so only the baseline is recorded.
                    long duration = (now - TrafficMonitor.this.lastSampleTime) / 1000;
                    if (TrafficMonitor.this.lastSampleTime == 0) {
                        TrafficMonitor.this.lastRxBytes = currentRx;
                        TrafficMonitor.this.lastTxBytes = currentTx;
                        TrafficMonitor.this.lastSampleTime = now;
                    } else if (duration > 0) {
                        // Rates are truncated to int after dividing by whole seconds.
                        int rxSpeed = (int) ((currentRx - TrafficMonitor.this.lastRxBytes) / duration);
                        int txSpeed = (int) ((currentTx - TrafficMonitor.this.lastTxBytes) / duration);

                        TrafficStats2 speed = new TrafficStats2(txSpeed, rxSpeed);

                        TrafficMonitor.this.lastRxBytes = currentRx;
                        TrafficMonitor.this.lastTxBytes = currentTx;
                        TrafficMonitor.this.lastSpeed = speed;
                        TrafficMonitor.this.lastSampleTime = now;
                        TrafficMonitor.this.observers.forEach(new TrafficForwarder(speed));
                    }
                } catch (Exception e) {
                    // A failed pass is logged and reported, and the loop goes on to the next pass.
                    TrafficMonitor.logger.error(null, e);
                    ErrorReporter.getInstance().report(e);
                }

                AppStoreHelper.sleep(4000L);
            }

            TrafficMonitor.logger.debug("stopMonitorNetwork");
            synchronized (MonitorThread.class) {
                this.stopped = true;
            }
        }

        private boolean keepRunning(long token) {
            synchronized (MonitorThread.class) {
                if (token != TrafficMonitor.this.monitorToken) {
                    this.stopped = true;
                }
                return !this.stopped;
            }
        }
    }

    public final void startMonitor() {
        // Without observers no thread is started, so an observer added later gets samples only
        // after another startMonitor call.
        if (this.observers.isEmpty()) {
            TrafficMonitor.logger.debug("no observer");
            return;
        }

        // This first check is made without the lock; the else branch checks the stop flag again
        // under the lock because the thread may stop in between.
        if (this.monitorThread == null || this.monitorThread.stopped) {
            TrafficMonitor.logger.debug("==> startNewMonitorThread");
            this.monitorToken = SystemClock.elapsedRealtime();
            this.monitorThread = new MonitorThread(this.monitorToken);
            this.monitorThread.start();
        } else {
            synchronized (MonitorThread.class) {
                if (!this.monitorThread.stopped) {
                    // A running thread is kept by restoring its own token, for example after
                    // onInactive set 0 but before the thread checked again.
                    this.monitorToken = this.monitorThread.startToken;
                } else {
                    TrafficMonitor.logger.debug("==> startNewMonitorThread");
                    this.monitorToken = SystemClock.elapsedRealtime();
                    this.monitorThread = new MonitorThread(this.monitorToken);
                    this.monitorThread.start();
                }
            }
        }
    }
}
