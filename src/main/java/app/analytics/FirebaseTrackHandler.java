/*
 * Sends analytics to Firebase. initSdk obtains the FirebaseAnalytics instance, posts a
 * CountdownRunnable to the main looper and then runs the init callback it was given. sendEvent
 * turns a parameter map into a typed Bundle and applies the event name rules. Purchases are built
 * into a FirebaseParamMap and sent through sendEvent directly. Ad revenue is built into a map and
 * sent as ad_impression through the Analytics singleton, unless the remote AdMob link rule
 * suppresses it.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import app.dispatch2.CountdownRunnable;
import app.dispatch2.MultiTaskRunnable;

import ad.revenue.AdEventHub;

import app.core.RemoteConfig;

import com.facebook.appevents.AppEventsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import format.FileSizeFormatter;

import tracking.Analytics;

import common.Logger;
import common.DeviceIdHelper;

import adrevenue.AdRevenueData;

import util.MapUtils;

import java.util.ArrayList;
import java.util.Map;

import ora.clean.MainApplication;

public final class FirebaseTrackHandler extends BaseTrackHandler {
    public static final Logger logger2 = new Logger("FirebaseTrackHandler");
    /**
     * Null until initSdk runs. setGlobalProperties and sendEvent dereference it, so both need
     * initSdk to have run first.
     */
    public FirebaseAnalytics analytics;
    public final MainApplication context;
    /**
     * Used only in a null check: when it is set, the AdMob link rule in trackAdRevenue can
     * suppress an event.
     */
    public final AppEventsHelper facebookLogger;

    public FirebaseTrackHandler(MainApplication context, AppEventsHelper facebookLogger) {
        this.context = context;
        this.facebookLogger = facebookLogger;
    }

    // Keys are limited to 24 characters and values to 36.
    @Override
    public final void setGlobalProperties(ArrayList<Pair<String, String>> properties) {
        if (!properties.isEmpty()) {
            for (int i = 0; i < properties.size(); i++) {
                Pair pair = (Pair) properties.get(i);
                String key = (String) pair.first;
                String value = (String) pair.second;
                // A null value is sent as an empty string, and a pair with a null key is skipped.
                if (value == null) {
                    value = "";
                }
                if (key != null) {
                    FirebaseAnalytics firebaseAnalytics = this.analytics;
                    // Hyphens become underscores before the key is truncated. For example,
                    // "user-tier" becomes "user_tier", and a 30-character key keeps only its first
                    // 24 characters.
                    if (key.contains("-")) {
                        key = key.replace("-", "_");
                    }
                    String str = null;
                    if (key != null) {
                        key = key.length() > 24 ? key.substring(0, 24) : key;
                    }
                    if (value.length() > 36) {
                        value = value.substring(0, 36);
                    }
                    firebaseAnalytics.a.zzk(str, key, value, false);
                }
            }
        }
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void trackInAppPurchase(IapRevenueData data) {
        FirebaseParamMap eventMap = new FirebaseParamMap();
        eventMap.put("currency", FileSizeFormatter.defaultIfEmpty(data.currency, "USD"));
        eventMap.put("value", data.revenue);
        eventMap.put("sku_id", FileSizeFormatter.defaultIfEmpty(data.skuId, "unknown"));
        eventMap.put("iap_type", data.iapType);
        eventMap.put("scene", data.scene);
        boolean z = data.isFreeTrial;
        eventMap.put("free_trial", z);
        eventMap.put("discount_offer", z);
        eventMap.put("estimate_value", data.estimateRevenue);
        // The event goes through sendEvent, not track, so it is never queued and needs initSdk to
        // have run.
        sendEvent("th_in_app_purchase", eventMap);
        StringBuilder sb = new StringBuilder();
        sb.append("sendEvent, eventId: th_in_app_purchase, parameters: ");
        StringBuilder sb2 = new StringBuilder();
        // The log text lists each parameter on its own line as key => value, with a leading
        // newline when there is more than one parameter.
        if (eventMap.size() > 1) {
            sb2.append("\n");
        }
        for (Map.Entry<String, Object> pair : eventMap.entrySet()) {
            sb2.append((String) pair.getKey());
            sb2.append(" => ");
            sb2.append(pair.getValue());
            sb2.append("\n");
        }
        sb.append(sb2.toString());
        logger2.debug(sb.toString());
    }

    @Override
    public final void trackAdRevenue(AdRevenueData adRevenueData) {
        if (this.facebookLogger != null) {
            AdEventHub.getInstance();
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            // The event is skipped only when all three hold: the Facebook logger is set, the
            // remote flag aro_firebase_linked_to_admob is true, and the ad came from AdMob by
            // platform "admob" or source "admob_native", ignoring case.
            if (remoteConfig.getBoolean(remoteConfig.createKey("aro_firebase_linked_to_admob"), false) && ("admob".equalsIgnoreCase(adRevenueData.adPlatform) || "admob_native".equalsIgnoreCase(adRevenueData.adSource))) {
                AdEventHub.logger.debug("Firebase already link to admob and current ad is admob. Skip send ad_impression for admob mediation");
                logger2.debug("Should not send ad revenue");
                return;
            }
        }
        String adPlatform = adRevenueData.adPlatform;
        // The platform name "max" (any case) is reported as "appLovin"; every other platform name
        // passes through unchanged.
        if ("max".equalsIgnoreCase(adRevenueData.adPlatform)) {
            adPlatform = "appLovin";
        }
        String adUnitName = adRevenueData.adUnitName;
        // The unit name falls back to the unit id, then to null. For example, name "" and id
        // "unit_7" give "unit_7", and both empty give null.
        if (TextUtils.isEmpty(adUnitName)) {
            adUnitName = adRevenueData.adUnitId;
            if (TextUtils.isEmpty(adUnitName)) {
                adUnitName = null;
            }
        }
        Analytics instance = Analytics.getInstance();
        Map<String, Object> params = MapUtils.hashMapOf("ad_platform", adPlatform);
        params.put("ad_source", adRevenueData.adSource);
        params.put("ad_format", adRevenueData.adFormat);
        params.put("ad_unit_name", adUnitName);
        params.put("value", adRevenueData.revenue);
        params.put("currency", FileSizeFormatter.defaultIfEmpty(adRevenueData.currency, "USD"));
        instance.track("ad_impression", params);
    }

    @Override
    public final void initSdk(MultiTaskRunnable multiTaskRunnable) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context.getApplicationContext());
        this.analytics = instance;
        instance.a.zzo(DeviceIdHelper.get(this.application));
        // The CountdownRunnable runs 1200 ms later on the main thread, while the init callback
        // runs at once on the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new CountdownRunnable(this, 3), 1200);
        multiTaskRunnable.run();
    }

    // Event names are limited to 40 characters.
    @Override
    public final void sendEvent(String eventId, Map<String, Object> parameters) {
        Bundle bundle = null;
        if (parameters != null) {
            Bundle bundle2 = new Bundle();
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                Object value = entry.getValue();
                // Each value keeps its Java type in the Bundle, and values of other types or null
                // are left out. A null map sends the event with a null Bundle.
                if (value instanceof Integer) {
                    bundle2.putInt((String) entry.getKey(), ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    bundle2.putBoolean((String) entry.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    bundle2.putFloat((String) entry.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    bundle2.putDouble((String) entry.getKey(), ((Double) value).doubleValue());
                } else if (value instanceof Long) {
                    bundle2.putLong((String) entry.getKey(), ((Long) value).longValue());
                } else if (value instanceof String) {
                    bundle2.putString((String) entry.getKey(), (String) value);
                }
            }
            bundle = bundle2;
        }
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        // Hyphens are replaced before the name is truncated, so "ad-shown" becomes "ad_shown" and
        // a 45-character id keeps its first 40 characters. A null id is passed on as null.
        if (eventId != null && eventId.contains("-")) {
            eventId = eventId.replace("-", "_");
        }
        String substring = null;
        if (eventId != null) {
            substring = eventId.length() > 40 ? eventId.substring(0, 40) : eventId;
        }
        firebaseAnalytics.a.zzh(substring, bundle);
    }
}
