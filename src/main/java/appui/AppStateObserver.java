package appui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the process lifecycle to know whether the app is in the foreground.
 */
public final class AppStateObserver implements DefaultLifecycleObserver {
    private static volatile AppStateObserver instance;

    public Context context;
    public volatile boolean foreground;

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
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        foreground = false;
    }
}
