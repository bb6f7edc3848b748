package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import recommend.FeatureClickListener;
import recommend.RecommendedFeature;
import tracking.Analytics;

/** Opens Wi-Fi security from its recommended feature card. */
public final class WifiSecurityCardClickListener implements FeatureClickListener {
    public final Object a;
    public final int b;

    public WifiSecurityCardClickListener(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) a;
        Context context = feature.context;
        Intent intent = new Intent(context, WifiSecurityMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when not started from an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.getSourceName(feature.source));
        map.put("to", "wifi_security");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", map);
    }
}
