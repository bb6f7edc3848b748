package app.core;

import java.util.HashMap;

import app.analytics.TrackHandler;
import eventtracking.Analytics;

/**
 * Sends the first-open event once and remembers that it was sent.
 */
public final class DeferredAction implements Runnable {
    public final Analytics analytics;
    public final int kind;

    public DeferredAction(Analytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object handler : analytics.everyTimeTrackHandlers) {
            ((TrackHandler) handler).track("first_open", new HashMap<>());
        }
        analytics.stateStore.prefs.setBoolean(analytics.application, "has_send_first_open_event", true);
    }
}
