package eventtracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.TrackHandler;
import logging.Logger;
import ora.clean.MainApplication;

/**
 * Tracking set-up state: the handlers the app start registers and the flags it keeps. Events go
 * to the handlers of {@link analytics.Analytics}, which are the every-time handlers here.
 */
public final class Analytics {

    public static final Logger LOG = Logger.forClass(Analytics.class);

    private static final Analytics INSTANCE = new Analytics();

    public MainApplication application;
    public boolean initialized;
    public final CopyOnWriteArrayList<TrackHandler> initializedHandlers = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<TrackHandler> userPropertyHandlers = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<TrackHandler> everyTimeTrackHandlers = analytics.Analytics.getInstance().handlers;
    public final StateStore stateStore = new StateStore();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** Gives every user-property handler the global properties (name and value pairs). */
    @SuppressWarnings("unchecked")
    public static void sendGlobalProperties(List properties) {
        ArrayList<Pair<String, String>> list = new ArrayList<>((List<Pair<String, String>>) properties);
        for (TrackHandler trackHandler : INSTANCE.userPropertyHandlers) {
            trackHandler.setGlobalProperties(list);
        }
    }

    /** Flags of the tracking set-up that outlive the process. */
    public static final class StateStore {

        public final Prefs prefs = new Prefs();

        public static final class Prefs {

            private static final String NAME = "track";

            public boolean getBoolean(Context context, String key, boolean defaultValue) {
                return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
            }

            public void setBoolean(Context context, String key, boolean value) {
                context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
            }
        }
    }
}
