package com.google.ads.mediation.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import java.util.HashMap;

import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;

import recommend.RecommendCard;

/** Opens the photo compressor from its recommended-feature card (kind 4, the only one used). */
public final class h_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecommendCard card = (RecommendCard) this.target;
        Context context = card.context;
        Intent intent = new Intent(context, JalriViaWelcomeActivity.class);
        // Starting from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendCard.sourceName(card.source));
        map.put("to", "photo_compress");
        Analytics.getInstance().track("CLK_RecommendedFeature", map);
    }
}
