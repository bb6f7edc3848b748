package util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

/**
 * The special accesses of {@link permission.AccessPermissionHelper}, plus all-files access.
 */
public final class AccessPermissionHelper extends permission.AccessPermissionHelper {

    /**
     * Whether the app may manage all files; before Android 11 there is no such access to ask for.
     */
    public static boolean hasAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }
}
