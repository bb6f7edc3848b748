package jy;

import hy.PackageEventCenter;

/** Measures the storage again when an app is installed, updated or removed. */
public final class StoragePackageListener implements PackageEventCenter.Listener {

    public final StorageMonitor monitor;

    public StoragePackageListener(StorageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onPackageChanged(String action, String packageName) {
        StorageMonitor.logger.debug("Package changed, measure storage again: " + packageName);
        new Thread(monitor::reportUsage, "storage-measure").start();
    }
}
