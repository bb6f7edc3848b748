package taskcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import analytics.Analytics;
import ora.lib.photoprivacy.ui.activity.PhotoPrivacyMainActivity;
import recommend.FeatureClickListener;
import recommend.RecommendedFeature;

/**
 * Opens photo privacy from a recommendation card and reports the click.
 */
public final class PhotoPrivacyHandler implements FeatureClickListener {
    public final RecommendedFeature feature;

    public PhotoPrivacyHandler(RecommendedFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        Context context = feature.context;
        Intent intent = new Intent(context, PhotoPrivacyMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.getSourceName(feature.source));
        map.put("to", "photo_privacy");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", map);
    }
}
