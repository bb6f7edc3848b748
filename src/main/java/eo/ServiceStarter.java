package eo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import logging.Logger;

/** Starts the app's services, as foreground services where the system requires it, and reports the outcome. */
public class ServiceStarter {

    public static final Logger logger = Logger.forClass(ServiceStarter.class);

    private static volatile ServiceStarter instance;

    public final Context context;
    /** The service the app keeps running (the toolbar service), or null when there is none. */
    public Class<?> serviceClass;

    public interface Callback {
        void onResult(boolean success);
    }

    public ServiceStarter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ServiceStarter getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceStarter.class) {
                if (instance == null) {
                    instance = new ServiceStarter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the service of the intent. A service that shows a notification (foreground), or one
     * started while the app is in the background, goes through startForegroundService on API 26+.
     */
    public void startService(Intent intent, boolean foreground, boolean fromBackground, Callback callback) {
        boolean success;
        try {
            ComponentName component;
            if (Build.VERSION.SDK_INT >= 26 && (foreground || fromBackground)) {
                component = context.startForegroundService(intent);
            } else {
                component = context.startService(intent);
            }
            success = component != null;
        } catch (Exception e) {
            logger.error("Fail to start service: " + intent, e);
            success = false;
        }
        if (callback != null) {
            callback.onResult(success);
        }
    }

    public void start(Intent intent, boolean foreground, boolean fromBackground, Callback callback) {
        startService(intent, foreground, fromBackground, callback);
    }
}
