package rm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Tells whether the app is exempt from battery optimization.
 */
public final class PermissionChecker {

    public static boolean isGranted(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
