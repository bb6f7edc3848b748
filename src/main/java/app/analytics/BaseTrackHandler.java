/*
 * Holds the state that every analytics back end shares. init stores the application and, while the
 * initialized flag is false, asks the subclass to start its SDK with a MultiTaskRunnable built for
 * this handler. track sends events straight to the subclass's sendEvent once the flag is true, and
 * queues them in pendingEvents before that. The queue is only changed inside synchronized(this).
 */
package app.analytics;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.dispatch2.MultiTaskRunnable;

import util.MapUtils;

import common.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTrackHandler implements TrackHandler {
    public static final Logger logger = new Logger("BaseTrackHandler");
    public Application application;
    /**
     * track reads this once without a lock and again inside synchronized(this). If the flag turns
     * true between the two reads, the event is sent directly instead of being queued.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<PendingEvent> pendingEvents = new ArrayList<>();

    public static final class PendingEvent {
        public final Map<String, Object> params;
        public final String name;

        public PendingEvent(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    public abstract void initSdk(MultiTaskRunnable multiTaskRunnable);

    public abstract void sendEvent(String str, Map<String, Object> map);

    @Override
    public final void flush() {
    }

    @Override
    public final void init(Application application) {
        this.application = application;
        logger.debug("No delay init, performInit right now");
        if (!this.initialized.get()) {
            // The application is stored on every call, but the SDK is started only while the flag
            // is false. A repeat call after initialization therefore only replaces the stored
            // application.
            initSdk(new MultiTaskRunnable(this, 2));
        }
    }

    // Events tracked before initialization are queued, keeping at most the latest 100.
    @Override
    public final void track(String eventId, Map<String, Object> parameters) {
        if (!this.initialized.get()) {
            synchronized (this) {
                if (!this.initialized.get()) {
                    PendingEvent pendingEvent = new PendingEvent(eventId, parameters);
                    // With 100 events already queued, the oldest event at index 0 is removed
                    // before the new one is appended. The 101st event therefore evicts the 1st,
                    // and the size stays at 100.
                    if (this.pendingEvents.size() >= 100) {
                        this.pendingEvents.remove(0);
                    }
                    this.pendingEvents.add(pendingEvent);
                    return;
                }
            }
        }
        sendEvent(eventId, parameters);
    }

    @Override
    public final void trackPageView(String view) {
        // A null or empty view name is ignored. Otherwise a page_view event goes through track, so
        // before initialization it is queued like any other event.
        if (!TextUtils.isEmpty(view)) {
            Map<String, Object> params = MapUtils.hashMapOf("view_name", view);
            if (!TextUtils.isEmpty(null)) {
                params.put("view_simple_name", null);
            }
            track("page_view", params);
        }
    }
}
