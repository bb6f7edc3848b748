/*
 * The shared contract for analytics back ends. It is implemented through BaseTrackHandler by the
 * Firebase and Singular handlers, so callers can send the same events, properties and revenue to
 * either SDK.
 */
package app.analytics;

import android.app.Application;
import android.util.Pair;

import adrevenue.AdRevenueData;

import java.util.ArrayList;
import java.util.Map;

public interface TrackHandler {
    void flush();

    void init(Application application);

    void setGlobalProperties(ArrayList<Pair<String, String>> globalProperties);

    void setUserId(String str);

    void track(String eventId, Map<String, Object> parameters);

    void trackAdRevenue(AdRevenueData adRevenueData);

    void trackInAppPurchase(IapRevenueData iapRevenueData);

    void trackPageView(String view);
}
