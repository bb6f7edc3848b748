/*
 * Opens the network speed test preparation screen when its recommended-feature card is clicked,
 * and also serves as a lazy value. The single target is cast to a feature for clicks or to an
 * owner object for get(), so it must match the use.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.bidmachine.utils.lazy.LazyValue;

import recommend.FeatureClickListener;
import recommend.RecommendedFeature;

import ora.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class NetworkSpeedCardClickListener implements LazyValue, FeatureClickListener {
    /**
     * Target whose type depends on the caller: a RecommendedFeature for onClick, an m_2 for get().
     */
    public final Object a;

    public NetworkSpeedCardClickListener(Object obj) {
        this.a = obj;
    }

    @Override
    public final Object get() {
        m_2 owner = (m_2) this.a;
        return m_2.d_2.f(owner);
    }

    @Override
    public final void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.a;
        Context context = feature.context;
        Intent intent = new Intent(context, PrepareNetworkSpeedTestActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
