/*
 * Holds the fixed, ordered list of revenue handlers that AdEventHub's report callback iterates for
 * each revenue event.
 */
package ad.revenue;

import android.content.Context;

import adrevenue.AdRevenueData;
import logging.Logger;

import java.util.ArrayList;

public final class AdRevenueDispatcher {
  public static final Logger logger = new Logger("AdRevenueReporter");
  public final ArrayList<RevenueHandler> handlers = new ArrayList<RevenueHandler>();

  /**
   * Registration order is the run order. The per-impression event is tracked first, the three
   * threshold accumulators run next, and the callback notifier runs last.
   */
  public AdRevenueDispatcher() {
    handlers.add(new ImpressionReporter());
    handlers.add(new TotalAdsRevenueAccumulator());
    handlers.add(new IlrdRevenueAccumulator());
    handlers.add(new ThRevenueAccumulator());
    handlers.add(new RevenueCallbackNotifier());
  }

  public interface RevenueHandler {
    void report(Context context, AdRevenueData adRevenueData);
  }
}
