package toolbar.util;

import android.content.Context;

import toolbar.ToolbarConfig;

/** Whether the user has the notification toolbar switched on. */
public final class ToolbarEnabledChecker {
    private ToolbarEnabledChecker() {
    }

    public static boolean isEnabled(Context context) {
        return ToolbarConfig.isToolbarEnabled(context);
    }
}
