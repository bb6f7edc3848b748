/*
 * Handles intents with the jump_feature action by asking FeatureAvailability to open the requested
 * feature, then records an app-open analytics event when that succeeds. The source UI, the target
 * feature and an optional parameter bundle come from intent extras. The return value is whatever
 * FeatureAvailability reports, so the caller can tell whether the intent was consumed.
 */
package app.jump;

import tracking.Analytics;
import app.core.ValueAdapterFactory;
import ora.clean.record.FeatureAvailability;
import app.logging.Logger;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import ora.lib.main.ui.activity.BaseMainActivity;

public final class FeatureJumper {
    public static final Logger logger = new Logger("JumpIntents");

    public static boolean jumpToTargetActivityIfNeeded(BaseMainActivity baseMainActivity, Intent intent) {
        logger.debug("==> jumpToTargetActivityIfNeeded");
        if (intent == null || intent.getAction() == null) {
            logger.debug("Intent is null or action is null, nothing to jump");
            return false;
        } else if (!"jump_feature".equals(intent.getAction())) {
            return false;
        } else {
            String fromUi = intent.getStringExtra("from_ui");
            String toFeature = intent.getStringExtra("to_feature");
            Bundle params = intent.getBundleExtra("params");
            // toFeature and params are null when their extras are missing and are passed on as
            // they are.
            boolean jumped = FeatureAvailability.dialog(toFeature, baseMainActivity, params);
            if (jumped) {
                logger.debug("It is jump intent, " + fromUi + " -> " + toFeature);
                if (params == null) {
                    Analytics.getInstance().track("OTH_AppOpenTrack", ValueAdapterFactory.mapOf("from", fromUi, "to", toFeature));
                } else {
                    // With a parameter bundle, the event is sent only when the bundle carries a
                    // widget_type, which is added to the map; a bundle without one sends no event
                    // at all.
                    String widgetType = params.getString("widget_type");
                    if (widgetType != null) {
                        Analytics analytics = Analytics.getInstance();
                        HashMap map = ValueAdapterFactory.mapOf("from", fromUi, "to", toFeature);
                        map.put("widget_type", widgetType);
                        analytics.track("OTH_AppOpenTrack", map);
                    }
                }
            }
            return jumped;
        }
    }
}
