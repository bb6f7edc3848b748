package toolbarutil;

import android.content.Context;

import toolbar.ToolbarConfig;

/**
 * Whether the notification toolbar is turned on.
 */
public final class ToolbarHelper {

    public static boolean isEnabled(Context context) {
        return ToolbarConfig.isToolbarEnabled(context);
    }
}
