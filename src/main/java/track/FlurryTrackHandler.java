package track;

import android.app.Application;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Map;

import adrevenue.AdRevenueData;
import app.analytics.BaseTrackHandler;
import app.analytics.IapRevenueData;
import app.dispatch2.MultiTaskRunnable;
import common.Logger;
import startup.TrackHandlerCallback;

/**
 * Track handler for Flurry. The Flurry SDK is not part of this build, so the handler is ready at
 * once and only logs what it would send.
 */
public final class FlurryTrackHandler extends BaseTrackHandler {
    public static final Logger logger2 = new Logger("FlurryTrackHandler");
    public final TrackHandlerCallback callback;

    public FlurryTrackHandler(Application application, TrackHandlerCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void initSdk(MultiTaskRunnable multiTaskRunnable) {
        multiTaskRunnable.run();
        callback.onInitialized();
    }

    @Override
    public void sendEvent(String eventId, Map<String, Object> parameters) {
        logger2.debug("sendEvent: " + eventId + ", " + parameters);
    }

    @Override
    public void setGlobalProperties(ArrayList<Pair<String, String>> properties) {
        logger2.debug("setGlobalProperties: " + properties);
    }

    @Override
    public void setUserId(String userId) {
        logger2.debug("setUserId: " + userId);
    }

    @Override
    public void trackInAppPurchase(IapRevenueData data) {
        logger2.debug("trackInAppPurchase");
    }

    @Override
    public void trackAdRevenue(AdRevenueData adRevenueData) {
        logger2.debug("trackAdRevenue");
    }
}
