package storageaccess;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system page where the user grants this app access to all files (API 30 and up). */
public final class AllFilesAccessHelper {
    private AllFilesAccessHelper() {
    }

    /**
     * Opens this app's entry of the all-files access page. Throws when the system has no such page,
     * so callers can fall back to the general list.
     */
    public static void requestPermission(Activity activity, int requestCode, boolean forResult) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        if (forResult) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
