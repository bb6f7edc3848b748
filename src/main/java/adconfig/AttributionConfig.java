package adconfig;

import app.core.RemoteConfig;
import app.core.RemoteConfigValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Which analytics events are forwarded to the attribution platforms, and whether licences can be
 * bought in this build.
 */
public final class AttributionConfig {
    private AttributionConfig() {
    }

    /** Event id to the platform's event name, from the remote config of the given platform. */
    public static Map<String, String> getAttributionEvents(int platform) {
        Map<String, String> events = new HashMap<>();
        RemoteConfigValue value = RemoteConfig.getInstance().getConfigValue("track", "AttributionEvents" + platform, null);
        if (value == null) {
            return events;
        }
        Iterator<String> keys = value.data.keys();
        while (keys.hasNext()) {
            String eventId = keys.next();
            events.put(eventId, value.data.optString(eventId));
        }
        return events;
    }

    public static boolean isLicenseUpgradeSupported() {
        return RemoteConfig.getInstance().getBoolean("license", "IsLicenseUpgradeEnabled", true);
    }
}
