/*
 * One object serving three callback roles: it wraps event flags into player events for each
 * listener, builds components through TransportRegistrar.a, and on e(true) registers crash, error
 * and ANR report callbacks.
 */
package app.sdk.glue;

import com.google.firebase.datatransport.TransportRegistrar;

import callbacks.SwitchCallback;
import components.CleanupListener;
import components.ComponentContext;
import config.ErrorReportCallback;
import listeners.ListenerRegistry;
import player.EventFlags;
import player.MediaPlayerApi;
import reports.CrashReportCallback;

public final class TransportInitializer implements com.facebook.internal.l_2.a_2, CleanupListener, ListenerRegistry.IterationDoneListener {

    @Override
    public void onIterationDone(Object listener, EventFlags flags) {
        ((MediaPlayerApi.EventListener) listener).onEventsChanged(new MediaPlayerApi.PlayerEvents(flags));
    }

    @Override
    public Object create(ComponentContext componentContext) {
        return TransportRegistrar.a(componentContext);
    }

    @Override
    public void e(boolean z) {
        // Registration needs both z and com.facebook.k.c() to be true; otherwise nothing is
        // registered. Each callback is registered under its own report type.
        if (z && com.facebook.k.c()) {
            com.facebook.internal.l_2.a(new CrashReportCallback(), com.facebook.internal.l_2.b_2.CrashReport);
            com.facebook.internal.l_2.a(new ErrorReportCallback(), com.facebook.internal.l_2.b_2.ErrorReport);
            com.facebook.internal.l_2.a(new SwitchCallback(2), com.facebook.internal.l_2.b_2.AnrReport);
        }
    }
}
