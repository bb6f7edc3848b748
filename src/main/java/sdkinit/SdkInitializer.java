package sdkinit;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

/**
 * Starts the library components that would otherwise be started from their merged manifest
 * entries: the process lifecycle the app observes.
 */
public final class SdkInitializer {

    public static void initialize(Context context) {
        AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer.class);
    }
}
