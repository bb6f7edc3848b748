/*
 * Turns ad lifecycle callbacks into analytics events and hands revenue reports to the dispatcher's
 * handlers. One lazily created hub holds the context, ad platform and dispatcher that its listener
 * reads. The click, close, no-impression and enter-scene callbacks each build a map with the
 * mediation name, scene, ad unit format and the constant 10600 under adtiny_version, then call
 * track. The report callback runs every registered revenue handler.
 */
package ad.revenue;

import android.content.Context;

import adrevenue.AdRevenueData;
import ads.AdListener;
import ads.AdManager;
import adtype.AdType;
import analytics.Analytics;
import logging.Logger;
import maps.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdEventHub {
  public static final Logger logger = new Logger("AdEvents");

  /**
   * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
   * constructed hub.
   */
  public static volatile AdEventHub instance;

  /**
   * These three fields are never assigned in this class, so a caller must set them before the
   * listener fires; otherwise the callbacks fail on a null dereference.
   */
  public Context context;
  public AdManager adPlatform;
  public AdRevenueDispatcher dispatcher;

  /**
   * The outer check skips locking once the hub exists. The inner check stops two threads that both
   * saw null from each creating a hub.
   */
  public static AdEventHub getInstance() {
    if (instance == null) {
      synchronized (AdEventHub.class) {
        if (instance == null) {
          instance = new AdEventHub();
        }
      }
    }
    return instance;
  }

  public final AdListener listener = new AdListener() {

    @Override public final void click(AdType adType, String scene, String impressionId) {
      Analytics analytics = Analytics.getInstance();
      // Click and close seed the map with impression_id. The no-impression callback records a
      // reason instead and carries no impression id.
      HashMap map = MapUtils.hashMapOf("impression_id", impressionId);
      map.put("mediation", adPlatform.platform.getName());
      map.put("scene", scene);
      map.put("adunit_format", adType.getFormat());
      map.put("adtiny_version", 10600);
      analytics.track("th_ad_click", map);
    }

    @Override public final void close(AdType adType, String scene, String impressionId) {
      Analytics analytics = Analytics.getInstance();
      HashMap map = MapUtils.hashMapOf("impression_id", impressionId);
      map.put("mediation", adPlatform.platform.getName());
      map.put("scene", scene);
      map.put("adunit_format", adType.getFormat());
      map.put("adtiny_version", 10600);
      analytics.track("th_ad_close", map);
    }


    @Override public final void noImpression(AdType adType, String scene, String reason) {
      Analytics analytics = Analytics.getInstance();
      HashMap<String, Object> map = new HashMap<>();
      map.put("mediation", adPlatform.platform.getName());
      map.put("scene", scene);
      map.put("adunit_format", adType.getFormat());
      map.put("reason", reason);
      map.put("adtiny_version", 10600);
      analytics.track("th_ad_no_impression", map);
    }

    @Override public final void enterScene(AdType adType, String scene) {
      Analytics analytics = Analytics.getInstance();
      HashMap<String, Object> map = new HashMap<>();
      map.put("mediation", adPlatform.platform.getName());
      map.put("scene", scene);
      map.put("adunit_format", adType.getFormat());
      map.put("adtiny_version", 10600);
      analytics.track("th_ad_enter_scene", map);
    }

    @Override public final void report(AdRevenueData revenueData) {
      // Handlers run in the dispatcher's registration order, and each gets the same context and
      // data. An exception from one handler skips all the handlers after it.
      ArrayList<AdRevenueDispatcher.RevenueHandler> handlers = dispatcher.handlers;
      AdRevenueDispatcher.logger.debug("report, adRevenue: " + revenueData);
      for (AdRevenueDispatcher.RevenueHandler handler : handlers) {
        handler.report(context, revenueData);
      }
    }
  };
}
