package startup;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * Remembers, for the current run, when full screen native ads were closed.
 */
public final class StartupTracker {
    public static final Logger LOG = new Logger("StartupTracker");
    @SuppressLint("StaticFieldLeak")
    private static volatile StartupTracker instance;

    public final Context context;
    /**
     * When the back-to-front ad was last closed, on the elapsed realtime clock.
     */
    public long lastBackToFrontAdClosedTime;
    /**
     * When a native interstitial was last closed, on the elapsed realtime clock.
     */
    public long lastNativeInterstitialClosedTime;
    /**
     * When each native interstitial scene was last closed.
     */
    public final Map<String, Long> nativeInterstitialClosedTimes = new HashMap<>();

    private StartupTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static StartupTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (StartupTracker.class) {
                if (instance == null) {
                    instance = new StartupTracker(context);
                }
            }
        }
        return instance;
    }
}
