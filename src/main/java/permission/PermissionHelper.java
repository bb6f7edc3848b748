package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

import common.Logger;

/**
 * Checks and requests runtime permissions for a screen, and opens the permission settings pages.
 * Register it while the screen lives (init/start/attach/register) and release it after.
 */
public class PermissionHelper {
    public static final Logger logger = new Logger("PermissionHelper");
    public static final Logger LOG = logger;

    /**
     * Told whether every requested permission was granted.
     */
    public interface Callback {
        void onResult(boolean granted);
    }

    public final Context context;
    public final int titleResId;
    private ActivityResultLauncher<String[]> launcher;
    private Callback pendingCallback;
    private boolean openSettingsIfDenied;

    public PermissionHelper(Context context, int titleResId) {
        this.context = context;
        this.titleResId = titleResId;
    }

    public void init() {
        if (launcher != null || !(context instanceof ComponentActivity)) {
            return;
        }
        launcher = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permission_helper_" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult);
    }

    public void start() {
        init();
    }

    public void attach() {
        init();
    }

    public void register() {
        init();
    }

    public void release() {
        if (launcher != null) {
            launcher.unregister();
            launcher = null;
        }
        pendingCallback = null;
    }

    public void detach() {
        release();
    }

    public void unregister() {
        release();
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet held; when openSettingsIfDenied is set and the user denies,
     * the app's settings page is opened so they can be granted there.
     */
    public void requestPermissions(String[] permissions, Callback callback, boolean openSettingsIfDenied, boolean reserved) {
        if (hasPermissions(permissions)) {
            callback.onResult(true);
            return;
        }
        init();
        if (launcher == null) {
            logger.error("No activity to request permissions from", null);
            callback.onResult(false);
            return;
        }
        this.pendingCallback = callback;
        this.openSettingsIfDenied = openSettingsIfDenied;
        launcher.launch(permissions);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        boolean granted = !result.isEmpty() && !result.containsValue(false);
        if (!granted && openSettingsIfDenied && context instanceof Activity) {
            openPermissionSettings((Activity) context, 0, false);
        }
        Callback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    /**
     * Opens this app's details page in the system settings.
     */
    public static void openPermissionSettings(Activity activity, int requestCode, boolean forResult) {
        start(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())), requestCode, forResult);
    }

    /**
     * Opens the special access page for managing all files.
     */
    public static void openSpecialAccessSettings(Activity activity, int requestCode, boolean forResult) {
        start(activity, new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName())), requestCode, forResult);
    }

    /**
     * Asks the system to stop optimizing this app's battery use.
     */
    public static void requestPermissionForResult(Activity activity, int requestCode) {
        start(activity, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName())), requestCode, true);
    }

    private static void start(Activity activity, Intent intent, int requestCode, boolean forResult) {
        try {
            if (forResult) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            logger.error("Fail to open settings", e);
        }
    }
}
