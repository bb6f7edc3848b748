package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the usage access settings for a result.
 */
public final class PermissionRequests {

    /**
     * Asks for usage access; with forThisApp the app's own entry is opened where the system
     * allows it.
     */
    public static void request(Activity activity, int requestCode, boolean forThisApp) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        if (forThisApp) {
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
        }
    }
}
