/*
 * Dual-role adapter. get() uses the int index to choose between two lazy suppliers over the stored
 * object. onClick treats that object as a RecommendedFeature, launches the video compression
 * screen from the feature's context, and logs a CLK_RecommendedFeature event with source and
 * destination. Both paths cast the stored object unchecked, so an instance built for one role must
 * not be used for the other.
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

import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;

import recommend.OnFeatureClickListener;
import recommend.RecommendedFeature;

public final class VideoCompressCardClickListener
        implements LazyValue, OnFeatureClickListener {

    public final int a;
    public final Object b;

    public VideoCompressCardClickListener(final Object item, final int index) {
        this.a = index;
        this.b = item;
    }

    @Override
    public Object get() {
        // Index 0 selects the first supplier; any other value falls to the default branch.
        switch (this.a) {
            case 0:
                return m_2.e((m_2)this.b);
            default:
                return WaterfallLoader.e((WaterfallLoader)this.b);
        }
    }

    @Override
    public void onClick(View v) {
        RecommendedFeature item = (RecommendedFeature)this.b;
        Context context = item.context;
        Intent intent = new Intent(context, VideoCompressMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        // "from" is the item's source mapped through getSourceName, and "to" is fixed to the video
        // compress destination.
        hashMap.put("from", RecommendedFeature.getSourceName(item.source));
        hashMap.put("to", "video_compress");
        analytics.sendEvent("CLK_RecommendedFeature", hashMap);
    }
}
