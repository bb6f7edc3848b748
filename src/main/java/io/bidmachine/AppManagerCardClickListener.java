/*
 * Adapter that plays two roles depending on the interface a caller uses. As a LazyValue, get()
 * uses the int index to choose one of two lazy suppliers over the stored object. As a feature-card
 * click listener, onClick treats that object as a RecommendedFeature, opens the app manager screen
 * from its context and sends an analytics click event. Each path casts the stored object without
 * checking, so an instance must only be used in the role matching what it was built with.
 */
package io.bidmachine;

import analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

import ora.lib.appmanager.ui.activity.AppManagerActivity;

import recommend.OnFeatureClickListener;
import recommend.RecommendedFeature;

public final class AppManagerCardClickListener
        implements LazyValue, OnFeatureClickListener {

    /**
     * Branch selector for get(): 0 takes the first supplier, and every other value falls to the
     * default branch.
     */
    public final int a;
    public final Object b;

    public AppManagerCardClickListener(final Object item, final int index) {
        this.a = index;
        this.b = item;
    }

    @Override
    public Object get() {
        switch (this.a) {
            case 0:
                return m_2.b((m_2)this.b);
            default:
                return WaterfallLoader.f((WaterfallLoader)this.b);
        }
    }

    @Override
    public void onClick(View v) {
        RecommendedFeature item = (RecommendedFeature)this.b;
        Context context = item.context;
        Intent intent = new Intent(context, AppManagerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        // "from" is the item's source converted by getSourceName, and "to" is fixed to the app
        // manager destination.
        hashMap.put("from", RecommendedFeature.getSourceName(item.source));
        hashMap.put("to", "app_manager");
        analytics.sendEvent("CLK_RecommendedFeature", hashMap);
    }
}
