package tracking;

import java.util.Map;

/** Sends named events to every analytics handler, through {@link Analytics}. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, Object> parameters) {
        Analytics.getInstance().track(eventId, parameters);
    }
}
