/*
 * Accumulates ad revenue in the th_revenue_config preferences under ad_revenue_sum. Once the total
 * reaches the th_revenue_threshold remote value (default 0.01), it tracks a th_revenue event with
 * the total and resets the sum to 0. The total persists across reports and restarts until it
 * crosses the threshold, and synchronization keeps the read-add-write sequence atomic per
 * instance.
 */
package ad.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import adrevenue.AdRevenueData;
import analytics.Analytics;
import app.core.RemoteConfig;
import utils.FileSizeFormatter;

import java.util.HashMap;

public final class ThRevenueAccumulator implements AdRevenueDispatcher.RevenueHandler {
  @Override public final synchronized void report(Context ctx, AdRevenueData ad) {
    SharedPreferences prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
    // Worked case: a stored 0.006 plus revenue 0.002 gives 0.008, which is saved and not reported;
    // a next revenue of 0.003 gives 0.011, which is reported.
    float sum = (prefs == null ? 0F : prefs.getFloat("ad_revenue_sum", 0F)) + (float) ad.revenue;
    prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.putFloat("ad_revenue_sum", sum);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
    // The re-read sees the value just applied, because apply updates the in-memory copy
    // immediately.
    sum = prefs == null ? 0F : prefs.getFloat("ad_revenue_sum", 0F);

    RemoteConfig remoteConfig = RemoteConfig.getInstance();
    // The threshold comes from RemoteConfig, with 0.01 used when no value is set.
    double threshold = remoteConfig.getDouble(remoteConfig.getString("th_revenue_threshold"), .01);

    if (sum < threshold) {
      prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
      editor = prefs == null ? null : prefs.edit();
      if (editor != null) {
        editor.commit();
      }
      return;
    }

    Analytics analytics = Analytics.getInstance();
    HashMap<String, Object> map = new HashMap<>();
    map.put("currency", FileSizeFormatter.valueOrDefault(ad.currency, "USD"));
    // The float sum is widened to double for the event, so float rounding error is kept.
    map.put("value", (double) sum);
    map.put("type", "ads");
    map.put("adtiny_version", 10600);
    analytics.track("th_revenue", map);

    // reset the accumulated sum once it has been reported
    prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.putFloat("ad_revenue_sum", 0);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("th_revenue_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.commit();
    }
  }
}
