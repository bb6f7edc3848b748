package toolbar;

import android.content.Context;

import permission.AccessPermissionHelper;

/**
 * The toolbar lives in a notification, so it needs the app to be allowed to post notifications.
 */
public final class ToolbarPermissions {

    public static boolean isGranted(Context context) {
        return AccessPermissionHelper.hasNotificationPermission(context);
    }
}
