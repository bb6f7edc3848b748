/*
 * Lazily created process-wide holder of the BatteryMonitor singleton, built from the application
 * object on first request.
 */
package app.battery;

import android.annotation.SuppressLint;

import ora.clean.MainApplication;

public final class BatteryMonitorProvider {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile BatteryMonitorProvider instance;
    public final BatteryMonitor monitor;

    public BatteryMonitorProvider(MainApplication mainApplication) {
        this.monitor = BatteryMonitor.getInstance(mainApplication);
    }

    /**
     * Uses double-checked locking on the volatile field. Later calls ignore their argument and
     * return the first instance.
     */
    public static BatteryMonitorProvider getInstance(MainApplication mainApplication) {
        if (instance == null) {
            synchronized (BatteryMonitorProvider.class) {
                if (instance == null) {
                    instance = new BatteryMonitorProvider(mainApplication);
                }
            }
        }
        return instance;
    }
}
