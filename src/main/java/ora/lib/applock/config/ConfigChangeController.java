package ora.lib.applock.config;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app lock's running parts that a lock setting changed, so they reload it.
 */
public final class ConfigChangeController {
    public static final String ACTION_CONFIG_CHANGED = "ora.lib.applock.action.CONFIG_CHANGED";
    public static final String EXTRA_CONFIG_TYPE = "config_type";

    private ConfigChangeController() {
    }

    /** Broadcasts, inside the app only, which setting (by its type number) changed. */
    public static void notifyChanged(int configType, Context context) {
        Intent intent = new Intent(ACTION_CONFIG_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CONFIG_TYPE, configType);
        context.sendBroadcast(intent);
    }
}
