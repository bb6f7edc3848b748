package appui;

import android.content.Context;
import android.content.Intent;

import ora.lib.main.ui.activity.BackToFrontLandingActivity;

import uistyle.UiStyle;

/**
 * Holds the look the app's own UI pieces use (icon and colour) and is started once the remote
 * config is ready.
 */
public final class AppUiManager {
    private static volatile AppUiManager instance;

    public Context context;
    public UiStyle style;
    public Callback callback;
    public boolean started;

    /** The manager's callback, bound to it. */
    public final class Callback {
        /** Opens the landing screen over the app that came back to the front. */
        public void onBackToFront() {
            context.startActivity(new Intent(context, BackToFrontLandingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static AppUiManager getInstance() {
        if (instance == null) {
            synchronized (AppUiManager.class) {
                if (instance == null) {
                    instance = new AppUiManager();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
    }
}
