package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import ora.lib.fileshredder.ui.activity.FileShredderMainActivity;

import recommend.FeatureClickListener;
import recommend.RecommendedFeature;
import tracking.Analytics;

/** Opens the file shredder from its recommended feature card. */
public final class FileShredderCardClickListener implements FeatureClickListener {
    public final Object a;

    public FileShredderCardClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) a;
        Context context = feature.context;
        Intent intent = new Intent(context, FileShredderMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when not started from an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.getSourceName(feature.source));
        map.put("to", "file_shredder");
        Analytics.getInstance().sendEvent("CLK_RecommendedFeature", map);
    }
}
