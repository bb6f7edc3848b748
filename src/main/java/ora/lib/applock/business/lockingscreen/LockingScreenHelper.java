package ora.lib.applock.business.lockingscreen;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import lockcore.AppLockManager;

/**
 * Which apps are locked, and bringing up the locking screen over one of them.
 */
public final class LockingScreenHelper {

    private LockingScreenHelper() {
    }

    /** Whether the app lock is on and the package is in the locked_app table. */
    public static boolean isPackageLocked(Context context, String packageName) {
        AppLockManager manager = AppLockManager.getInstance(context);
        if (!manager.isLockEnabled()) {
            return false;
        }
        try (Cursor cursor = manager.databaseHelper.openHelper.getReadableDatabase().query("locked_app",
                new String[]{"package_name"}, "package_name = ?", new String[]{packageName}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public static void showLockingScreen(Context context, String packageName) {
        Intent intent = new Intent(context, AppLockingActivity.class);
        intent.putExtra(AppLockingActivity.EXTRA_PACKAGE_NAME, packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }
}
