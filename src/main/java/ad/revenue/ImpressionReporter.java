/*
 * Sends one th_ad_impression analytics event per revenue report, copying the ad's fields into the
 * event map with fallbacks for missing values.
 */
package ad.revenue;

import android.content.Context;

import adrevenue.AdRevenueData;
import analytics.Analytics;
import utils.DateUtils2;
import utils.FileSizeFormatter;

import java.util.HashMap;

public final class ImpressionReporter implements AdRevenueDispatcher.RevenueHandler {

  @Override public final synchronized void report(Context ctx, AdRevenueData ad) {
    Analytics analytics = Analytics.getInstance();
    HashMap<String, Object> map = new HashMap<>();
    // Most missing text fields become the literal string "null" so that every key is still present
    // in the event.
    map.put("mediation", FileSizeFormatter.valueOrDefault(ad.mediation, "null"));
    map.put("report_from", FileSizeFormatter.valueOrDefault(ad.reportFrom, "null"));
    map.put("report_data_version", String.valueOf(1));
    map.put("adunit_id", FileSizeFormatter.valueOrDefault(ad.adUnitId, "null"));
    map.put("adunit_name", FileSizeFormatter.valueOrDefault(ad.adUnitId, "null"));
    map.put("adunit_format", ad.format);
    map.put("currency", FileSizeFormatter.valueOrDefault(ad.currency, "USD"));
    // Negative revenue is clamped to 0 for both revenue keys; for example, -0.5 is sent as 0.0.
    map.put("publisher_revenue", Math.max(ad.revenue, 0.0));
    map.put("value", Math.max(ad.revenue, 0.0));
    // When the ad carries no country, the device country code from the context is used.
    map.put("country", FileSizeFormatter.valueOrDefault(ad.country, DateUtils2.getCountryCode(ctx)));
    map.put("precision", ad.precision);
    // network_name falls back to an empty string, not "null" like the other fields.
    map.put("network_name", FileSizeFormatter.valueOrDefault(ad.networkName, ""));
    map.put("network_placement_id", FileSizeFormatter.valueOrDefault(ad.networkPlacementId, "null"));
    map.put("scene", ad.scene);
    map.put("impression_id", FileSizeFormatter.valueOrDefault(ad.impressionId, "null"));
    map.put("adtiny_version", 10600);
    analytics.track("th_ad_impression", map);
  }
}
