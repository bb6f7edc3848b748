/*
 * Turns on the toolbar from a recommended-feature card, removes the card from its parent and logs
 * the click; it also forwards an error to a process callback. The stored target must be a feature
 * for clicks or a BMError for execute.
 */
package io.bidmachine;

import android.view.View;
import android.view.ViewGroup;

import io.bidmachine.utils.BMError;

import java.util.HashMap;

import recommend.FeatureClickListener;
import recommend.RecommendedFeature;
import toolbar.ToolbarManager;
import tracking.Analytics;

public final class ToolbarCardClickListener implements Executable, FeatureClickListener {
    public final Object a;

    public ToolbarCardClickListener(Object obj) {
        this.a = obj;
    }

    @Override
    public final void execute(Object obj) {
        m_2.d_2.j((BMError) this.a, (AdProcessCallback) obj);
    }

    @Override
    public final void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.a;
        ToolbarManager.getInstance(feature.context).enableToolbar();
        ((ViewGroup) view.getParent()).removeView(view);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.getSourceName(feature.source));
        map.put("to", "toolbar");
        analytics.sendEvent("CLK_RecommendedFeature", map);
    }
}
