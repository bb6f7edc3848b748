package analytics;

import android.util.Pair;

import app.analytics.TrackHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event hub of the app: hands each event to the registered track handlers. Events sent before
 * init/start are kept and delivered once tracking starts.
 */
public final class Analytics {
    private static volatile Analytics instance;

    public final CopyOnWriteArrayList<TrackHandler> handlers = new CopyOnWriteArrayList<>();
    private final ArrayList<Pair<String, Map<String, Object>>> pendingEvents = new ArrayList<>();
    private boolean started;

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

    public void init() {
        start();
    }

    public void start() {
        ArrayList<Pair<String, Map<String, Object>>> events;
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        for (Pair<String, Map<String, Object>> event : events) {
            dispatch(event.first, event.second);
        }
    }

    public void track(String eventId, Map<String, Object> parameters) {
        synchronized (this) {
            if (!started) {
                pendingEvents.add(new Pair<>(eventId, parameters));
                return;
            }
        }
        dispatch(eventId, parameters);
    }

    public void sendEvent(String eventId, Map<String, Object> parameters) {
        track(eventId, parameters);
    }

    public void logEvent(String eventId, Map<String, Object> parameters) {
        track(eventId, parameters);
    }

    private void dispatch(String eventId, Map<String, Object> parameters) {
        for (TrackHandler handler : handlers) {
            handler.track(eventId, parameters);
        }
    }
}
