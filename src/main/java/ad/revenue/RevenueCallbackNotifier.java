/*
 * Forwards each report that has positive revenue to every TrackHandler registered on Analytics.
 */
package ad.revenue;

import android.content.Context;

import adrevenue.AdRevenueData;
import analytics.Analytics;
import app.analytics.TrackHandler;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RevenueCallbackNotifier implements AdRevenueDispatcher.RevenueHandler {

  @Override public final synchronized void report(Context ctx, AdRevenueData ad) {
    // Zero or negative revenue reaches none of the handlers.
    if (ad.revenue <= 0) {
      return;
    }
    // Iterating a CopyOnWriteArrayList walks a snapshot, so handlers added or removed during the
    // loop do not disturb it.
    for (TrackHandler handler : (CopyOnWriteArrayList<TrackHandler>) Analytics.getInstance().handlers) {
      handler.trackAdRevenue(ad);
    }
  }
}
