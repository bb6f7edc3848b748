package tracking;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.TrackHandler;
import app.common.Logger;

/**
 * The app's event hub {@link analytics.Analytics}, under this package's name: events go to the
 * same track handlers.
 */
public final class Analytics {
    public static final Logger logger = new Logger("Analytics");
    private static volatile Analytics instance;

    public final CopyOnWriteArrayList<TrackHandler> trackHandlers = analytics.Analytics.getInstance().handlers;

    /**
     * Collects the parameters of one event.
     */
    public static final class ParamsBuilder {
        public final HashMap<String, Object> params = new HashMap<>();

        public ParamsBuilder add(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public void track(String eventId, Map<String, Object> parameters) {
        analytics.Analytics.getInstance().track(eventId, parameters);
    }

    public void sendEvent(String eventId, Map<String, Object> parameters) {
        analytics.Analytics.getInstance().sendEvent(eventId, parameters);
    }

    public void logEvent(String eventId, Map<String, Object> parameters) {
        analytics.Analytics.getInstance().logEvent(eventId, parameters);
    }
}
