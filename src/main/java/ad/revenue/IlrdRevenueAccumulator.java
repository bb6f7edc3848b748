/*
 * Keeps a running total of ad revenue in the ilrd_ad_config preferences under
 * ad_revenue_estimate_sum. When the total reaches a remote-config threshold (default 0.01), it
 * tracks th_revenue_estimate with that total and zeroes the stored sum. The method is
 * synchronized, so concurrent reports on the one dispatcher-owned instance cannot interleave their
 * read-add-write steps.
 */
package ad.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import adrevenue.AdRevenueData;
import analytics.Analytics;
import app.core.RemoteConfig;
import utils.FileSizeFormatter;

import java.util.HashMap;

public final class IlrdRevenueAccumulator implements AdRevenueDispatcher.RevenueHandler {
  @Override public final synchronized void report(Context ctx, AdRevenueData ad) {
    SharedPreferences prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    // A missing key reads as 0. For example, a stored 0.004 plus revenue 0.003 gives 0.007, which
    // stays below 0.01 and is only saved; a later 0.005 brings it to 0.012, which is reported.
    float estimateSum = (prefs == null ? 0F : prefs.getFloat("ad_revenue_estimate_sum", 0F)) + (float) ad.revenue;
    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.putFloat("ad_revenue_estimate_sum", estimateSum);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    // apply updates the in-memory preferences at once, so this re-read returns the sum just
    // written, even before the disk write ends.
    estimateSum = prefs == null ? 0F : prefs.getFloat("ad_revenue_estimate_sum", 0F);

    RemoteConfig remoteConfig = RemoteConfig.getInstance();
    // The threshold is resolved through RemoteConfig and falls back to 0.01 when it is not set.
    double threshold = remoteConfig.getDouble(remoteConfig.getString("revenue_estimate_threshold"), 0.01);

    if (estimateSum < threshold) {
      prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
      editor = prefs == null ? null : prefs.edit();
      if (editor != null) {
        editor.commit();
      }
      return;
    }

    Analytics analytics = Analytics.getInstance();
    HashMap<String, Object> map = new HashMap<>();
    map.put("currency", FileSizeFormatter.valueOrDefault(ad.currency, "USD"));
    // The float total is widened to double, so float rounding carries into the tracked value.
    map.put("value", (double) estimateSum);
    map.put("type", "ads");
    map.put("adtiny_version", 10600);
    analytics.track("th_revenue_estimate", map);

    // reset the accumulated sum once it has been reported
    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.putFloat("ad_revenue_estimate_sum", 0);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.commit();
    }
  }
}
