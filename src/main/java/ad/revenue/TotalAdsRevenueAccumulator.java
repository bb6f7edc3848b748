/*
 * Sums ad revenue under ad_revenue_sum in the ilrd_ad_config preferences, the same file
 * IlrdRevenueAccumulator uses but a separate key. When the sum reaches the
 * total_ads_revenue_threshold remote value (default 0.01), it tracks Total_Ads_Revenue_001 with
 * the total and resets the key. Unlike the other two accumulators, the event has no type field.
 */
package ad.revenue;

import android.content.Context;
import android.content.SharedPreferences;

import adrevenue.AdRevenueData;
import analytics.Analytics;
import app.core.RemoteConfig;
import utils.FileSizeFormatter;

import java.util.HashMap;

public final class TotalAdsRevenueAccumulator implements AdRevenueDispatcher.RevenueHandler {
  @Override public final synchronized void report(Context ctx, AdRevenueData ad) {
    SharedPreferences prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    // An absent key counts as 0. For example, 0.009 stored plus 0.0005 gives 0.0095, which is
    // kept; a further 0.001 reaches 0.0105, which triggers the event.
    float sum = (prefs == null ? 0F : prefs.getFloat("ad_revenue_sum", 0F)) + (float) ad.revenue;
    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.putFloat("ad_revenue_sum", sum);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    // Reading back after apply returns the new sum, since apply changes the in-memory map
    // synchronously.
    sum = prefs == null ? 0F : prefs.getFloat("ad_revenue_sum", 0F);

    RemoteConfig remoteConfig = RemoteConfig.getInstance();
    // The threshold is looked up in RemoteConfig and defaults to 0.01.
    double threshold = remoteConfig.getDouble(remoteConfig.getString("total_ads_revenue_threshold"), 0.01);

    if (sum < threshold) {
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
    // The accumulated float is widened to double, so the reported value keeps float precision
    // error.
    map.put("value", (double) sum);
    map.put("adtiny_version", 10600);
    analytics.track("Total_Ads_Revenue_001", map);

    // reset the accumulated sum once it has been reported
    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      // Only this key is zeroed; the estimate sum kept by IlrdRevenueAccumulator in the same file
      // is left untouched.
      editor.putFloat("ad_revenue_sum", 0);
      editor.apply();
    }

    prefs = ctx.getSharedPreferences("ilrd_ad_config", Context.MODE_PRIVATE);
    editor = prefs == null ? null : prefs.edit();
    if (editor != null) {
      editor.commit();
    }
  }
}
