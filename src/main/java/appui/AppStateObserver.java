package appui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the process lifecycle to know whether the app is in the foreground, and tells the app UI
 * manager when the app comes back to it.
 */
public final class AppStateObserver implements DefaultLifecycleObserver {
    private static volatile AppStateObserver instance;

    public Context context;
    public volatile boolean foreground;
    /** Set once the app went to the background, so its next start is a return to it. */
    public volatile boolean wentBackground;

    public static AppStateObserver getInstance() {
        if (instance == null) {
            synchronized (AppStateObserver.class) {
                if (instance == null) {
                    instance = new AppStateObserver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        foreground = true;
        AppUiManager manager = AppUiManager.getInstance();
        if (wentBackground && manager.started && manager.callback != null) {
            manager.callback.onBackToFront();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        foreground = false;
        wentBackground = true;
    }
}
