package toolbar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has the notification toolbar turned on.
 */
public class ToolbarConfig {

    public static boolean isToolbarEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        return prefs != null && prefs.getBoolean("notification_toolbar_enabled", false);
    }
}
