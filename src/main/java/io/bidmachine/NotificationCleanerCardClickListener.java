/*
 * Launches the notification cleaner from a recommended-feature card and logs the click, reports
 * task progress as a percentage, and serves as a lazy value. The one stored target is cast
 * differently in each method, so its type must suit the method the caller will use.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

import progress.ProgressTask;
import recommend.FeatureClickListener;
import recommend.RecommendedFeature;
import tracking.Analytics;

import ora.lib.notificationclean.ui.activity.TelsaRaMainActivity;

public final class NotificationCleanerCardClickListener implements LazyValue, FeatureClickListener {
    public final Object a;

    public NotificationCleanerCardClickListener(Object obj) {
        this.a = obj;
    }

    /**
     * Converts a 0..1 fraction to a whole percent by truncation, e.g. 0.257 gives 25; it throws
     * once the task is cancelled, so the running work stops instead of reporting more progress.
     */
    public final void a(float fraction) {
        ProgressTask.Handle handle = (ProgressTask.Handle) this.a;
        if (handle.isCancelled()) {
            throw new IllegalStateException("task is interrupted");
        }
        handle.updateProgress((int) (fraction * 100.0f));
    }

    @Override
    public final Object get() {
        m_2 owner = (m_2) this.a;
        return m_2.d_2.b(owner);
    }

    @Override
    public final void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) this.a;
        Context context = feature.context;
        Intent intent = new Intent(context, TelsaRaMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        // The event records the card's source name and the fixed destination, and is sent after
        // the activity start request.
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", RecommendedFeature.getSourceName(feature.source));
        map.put("to", "notification_cleaner");
        analytics.sendEvent("CLK_RecommendedFeature", map);
    }
}
