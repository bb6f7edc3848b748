package sidemessage;

import android.content.Context;

import permission.AccessPermissionHelper;

/**
 * Which message the home page's side tab shows.
 */
public final class SideMessageTypes {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_NOTIFICATION_PERMISSION = 1;

    /**
     * Asks for the notification permission while the app can't post notifications, else shows
     * nothing.
     */
    public static int getMessageType(Context context) {
        return AccessPermissionHelper.hasNotificationPermission(context) ? TYPE_NONE : TYPE_NOTIFICATION_PERMISSION;
    }

    /** Packs a width and height into a long as PackedSize reads it: width bits high, height bits low. */
    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
