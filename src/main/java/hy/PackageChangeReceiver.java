package hy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import appwatch.AppChangeMonitor;
import logging.Logger;

/**
 * Receives the package broadcasts and passes each install, update or removal on to the app
 * registry's listeners and the package event center.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    public static final Logger logger = Logger.forClass(PackageChangeReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (action == null || packageName == null) {
            return;
        }
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        logger.debug("==> onReceive, action: " + action + ", package: " + packageName + ", replacing: " + replacing);
        ArrayList<AppChangeMonitor.Listener> listeners = new ArrayList<>(AppRegistry.getInstance().listeners);
        for (AppChangeMonitor.Listener listener : listeners) {
            try {
                switch (action) {
                    case Intent.ACTION_PACKAGE_ADDED:
                        // An update also sends ADDED with EXTRA_REPLACING; it is told once, as REPLACED.
                        if (!replacing) {
                            listener.onAppInstalled(context, packageName);
                        }
                        break;
                    case Intent.ACTION_PACKAGE_REPLACED:
                        listener.onAppReplaced(context, packageName);
                        break;
                    case Intent.ACTION_PACKAGE_REMOVED:
                        listener.onAppRemoved(context, packageName, replacing);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                logger.error("Package listener failed", e);
            }
        }
        PackageEventCenter.getInstance(context).notifyChanged(action, packageName);
    }
}
