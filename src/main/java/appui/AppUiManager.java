package appui;

import android.content.Context;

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
