package io.bidmachine;

import android.app.Activity;
import android.view.View;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import recommend.FeatureClickListener;
import recommend.RecommendedFeature;

/**
 * Asks for the notification permission from its recommended feature card, which is offered only
 * inside an activity.
 */
public final class NotificationPermissionCardClickListener implements FeatureClickListener {
    public final Object a;

    public NotificationPermissionCardClickListener(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        RecommendedFeature feature = (RecommendedFeature) a;
        PermissionRequestAutoCloseActivity.launchForPermission((Activity) feature.context, "enable_notification", 258);
    }
}
