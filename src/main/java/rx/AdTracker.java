package rx;

import android.annotation.SuppressLint;
import android.content.Context;

import ad.revenue.AdEventHub;
import ad.revenue.AdRevenueDispatcher;

/**
 * Sets up ad event tracking once: the event hub gets the app context and the revenue dispatcher
 * with its handlers.
 */
public final class AdTracker {
    @SuppressLint("StaticFieldLeak")
    private static volatile AdTracker instance;

    public final Context context;

    private AdTracker(Context context) {
        this.context = context.getApplicationContext();
        AdEventHub hub = AdEventHub.getInstance();
        if (hub.context == null) {
            hub.context = this.context;
        }
        if (hub.dispatcher == null) {
            hub.dispatcher = new AdRevenueDispatcher();
        }
    }

    public static AdTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker(context);
                }
            }
        }
        return instance;
    }
}
