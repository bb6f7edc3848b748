package sdkinit;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.InitializationProvider;

/**
 * Starts the library components that would otherwise be started from their merged manifest
 * entries (the process lifecycle the app observes), through the startup provider, once.
 */
public final class SdkInitializer {
    private static boolean started;

    public static synchronized void initialize(Context context) {
        if (started) {
            return;
        }
        started = true;
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, InitializationProvider.class), PackageManager.GET_META_DATA);
            new InitializationProvider().attachInfo(context, info);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
