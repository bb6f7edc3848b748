/*
 * Wraps one target object and implements several unrelated callbacks. Each method casts the target
 * to the class it needs, so an instance works only for the callback that matches the object it was
 * built with. The callbacks open a filter dialog on an AppPermissionsActivity, forward a media
 * analytics event, add an observer function to a shared registry, or open the similar-photo screen
 * from a recommendation card and log the click.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.coroutine.UnitValue;

import com.welvelix.common.ui.view.TitleBar;

import kotlin.collections.CollectionsKt;

import analytics.Analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.HashMap;
import java.util.List;

import recommend.RecommendCard;
import ly.RecommendClickListener;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import ora.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

import functions.BinaryFunction;

import u0.ObserverRegistry;

public final class MultiActionHandler implements TitleBar.ButtonClickListener, ListenerSet.Event, RecommendClickListener {
    public final Object target;

    public MultiActionHandler(Object obj) {
        this.target = obj;
    }

    public void addItem() {
        BinaryFunction binaryFunction = (BinaryFunction) this.target;
        Object obj = ObserverRegistry.LOCK;
        // Under the registry's lock, the observer list is replaced by a new list with the function
        // appended rather than changed in place, so code holding the old list keeps an unchanged
        // snapshot. Adding the same function twice leaves it in the list twice.
        synchronized (obj) {
            ObserverRegistry.observers = CollectionsKt.plus((List) ObserverRegistry.observers, binaryFunction);
            UnitValue unitValue = UnitValue.INSTANCE;
        }
    }

    @Override // com.welvelix.common.ui.view.TitleBar.ButtonClickListener
    public void onButtonClick(View view) {
        AppPermissionsActivity appPermissionsActivity = (AppPermissionsActivity) this.target;
        int i = AppPermissionsActivity.DEFAULT_MODE;
        new AppPermissionsActivity.FilterDialogFragment().showSafely(appPermissionsActivity, "FilterDialogFragment");
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    public void onClick(View view) {
        // Target must be a RecommendCard. Its context can be any Context, not only an
        // Activity.
        RecommendCard recommender = (RecommendCard) this.target;
        Context context = recommender.context;
        Intent intent = new Intent(context, SimilarPhotoMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        // The card's source code is turned into a name for the event's "from" field; "to" is
        // always similar_photos.
        map.put("from", RecommendCard.sourceName(recommender.source));
        map.put("to", "similar_photos");
        analytics.sendEvent("CLK_RecommendedFeature", map);
    }
}
