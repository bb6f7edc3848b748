/*
 * Sends analytics to Singular. initSdk registers a completion listener on a task obtained from
 * FirebaseAnalytics, passing it a SingularInitRequest, and registers lifecycle callbacks that
 * forward pause and resume to Singular. sendEvent forwards only events that the attribution config
 * maps to a Singular name, and chooses among a plain event, a JSON event and a custom revenue
 * event. Purchases are sent both as a mapped event and through Singular.revenue with the Purchase.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Pair;

import app.ui.widget.CallbackAdapter;

import adconfig.AttributionConfig;

import com.facebook.appevents.AppEventsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import app.dispatch2.MultiTaskRunnable;

import format.FileSizeFormatter;

import common.Logger;

import logging.LogUtils;

import adrevenue.AdRevenueData;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingularTrackHandler extends BaseTrackHandler {
    public static final Logger logger3 = new Logger("SingularTrackHandler");
    public final String apiKey;
    public final String apiSecret;
    public final AppEventsHelper facebookLogger;

    public SingularTrackHandler(String apiKey, String apiSecret, AppEventsHelper facebookLogger) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.facebookLogger = facebookLogger;
    }

    @Override
    public final void setGlobalProperties(ArrayList<Pair<String, String>> properties) {
        if (!properties.isEmpty()) {
            for (int i = 0; i < properties.size(); i++) {
                Pair pair = (Pair) properties.get(i);
                String key = (String) pair.first;
                String value = (String) pair.second;
                // A null value is sent as an empty string and a pair with a null key is skipped.
                // Unlike the Firebase handler, keys and values are passed on without renaming or
                // truncation.
                if (value == null) {
                    value = "";
                }
                if (key != null) {
                    Singular.setGlobalProperty(key, value, true);
                }
            }
        }
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void trackInAppPurchase(IapRevenueData data) {
        SingularParamMap eventMap = new SingularParamMap();
        eventMap.put("currency", FileSizeFormatter.defaultIfEmpty(data.currency, "USD"));
        eventMap.put("value", data.revenue);
        // The SKU goes under "product_id" here, where the Firebase handler uses "sku_id".
        eventMap.put("product_id", FileSizeFormatter.defaultIfEmpty(data.skuId, "unknown"));
        eventMap.put("iap_type", data.iapType);
        eventMap.put("scene", data.scene);
        boolean z = data.isFreeTrial;
        eventMap.put("free_trial", z);
        eventMap.put("discount_offer", z);
        eventMap.put("estimate_value", data.estimateRevenue);
        // The mapped event is sent only if th_in_app_purchase has a Singular name in the config.
        // Singular.revenue is called in every case, with the raw currency rather than the USD
        // fallback.
        sendEvent("th_in_app_purchase", eventMap);
        Singular.revenue(data.currency, data.revenue, data.purchase);
    }

    @Override
    public final void trackAdRevenue(AdRevenueData adRevenueData) {
        // Known ad sources are mapped to Singular network names: admob_native to Admob,
        // applovin_sdk to AppLovin and ironsource to IronSource. Any other source, including null,
        // is passed through as it is.
        String adPlatform = "admob_native".equals(adRevenueData.adSource) ? "Admob" : "applovin_sdk".equals(adRevenueData.adSource) ? "AppLovin" : "ironsource".equals(adRevenueData.adSource) ? "IronSource" : adRevenueData.adSource;
        SingularAdData singularAdData = new SingularAdData(adPlatform, adRevenueData.currency, adRevenueData.revenue);
        Singular.adRevenue(singularAdData);
        StringBuilder sb = new StringBuilder();
        sb.append("trackAdRevenue, currency: ");
        sb.append(adRevenueData.currency);
        sb.append(", revenue: ");
        sb.append(adRevenueData.revenue);
        logger3.debug(sb.toString());
    }

    @Override
    public final void initSdk(MultiTaskRunnable multiTaskRunnable) {
        logger3.debug("==> doInit");
        SingularInitRequest singularInitRequest = new SingularInitRequest(this, multiTaskRunnable);
        logger3.debug("==> getFirebaseUserId");
        // Unlike the Firebase handler, the init callback is not run here; it travels inside the
        // request to the completion listener.
        FirebaseAnalytics.getInstance(this.application).a().addOnCompleteListener(new CallbackAdapter(singularInitRequest));
        this.application.registerActivityLifecycleCallbacks(new SingularLifecycleCallbacks());
    }

    // Only events mapped to a Singular event name are sent; events with a currency and a
    // non-negative long value are sent as revenue.
    @Override
    public final void sendEvent(String eventId, Map<String, Object> parameters) {
        // The config map translates event ids to Singular names. An unmapped id or an empty name
        // drops the event after a log line.
        String singularEventName = (String) AttributionConfig.getAttributionEvents(3).get(eventId);
        if (TextUtils.isEmpty(singularEventName)) {
            LogUtils.logConcat("No need to send this event, eventId: ", eventId, logger3);
            return;
        }
        if (parameters != null) {
            JSONObject json = new JSONObject();
            for (String key : parameters.keySet()) {
                try {
                    // Every parameter is copied into the JSON. A put that throws JSONException,
                    // for example for a non-finite double, is logged and that key is left out.
                    json.put(key, parameters.get(key));
                } catch (JSONException e) {
                    logger3.error(null, e);
                }
            }
            String currency = null;
            long revenue = -1;
            // Revenue mode needs both the value and currency keys. Only a Long value counts as
            // revenue; a value of any other type is logged and leaves revenue at -1.
            if (parameters.containsKey("value") && parameters.containsKey("currency")) {
                Object valueObj = parameters.get("value");
                if (valueObj != null) {
                    try {
                        revenue = (Long) valueObj;
                    } catch (NullPointerException | ClassCastException e2) {
                        logger3.error(null, e2);
                    }
                }
                try {
                    currency = (String) parameters.get("currency");
                } catch (NullPointerException | ClassCastException e2) {
                    logger3.error(null, e2);
                }
            }
            // Worked cases: value 500L with currency "USD" goes to customRevenue, while 500L with
            // no currency, or no Long value, goes to eventJSON. A null map sends only the event
            // name through Singular.event.
            if (TextUtils.isEmpty(currency) || revenue < 0) {
                Singular.eventJSON(singularEventName, json);
            } else {
                Singular.customRevenue(singularEventName, json);
            }
        } else {
            Singular.event(singularEventName);
        }
    }
}
