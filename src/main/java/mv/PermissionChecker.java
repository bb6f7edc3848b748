package mv;

import android.content.Context;

import permission.AccessPermissionHelper;

/** Whether the app may read usage statistics, which the traffic and usage stats need. */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context) {
        return AccessPermissionHelper.hasUsageAccess(context);
    }
}
