package helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/** Access requests of the app's features, and the app entry the access guides show. */
public final class AccessPermissionHelper {

    private AccessPermissionHelper() {
    }

    /** The app a guide is about: its name, icon and the panel colour behind the icon. */
    public interface Guide {
        String getAppName();

        Drawable getIcon();

        int getColor();
    }

    /** Asks for usage access, which the app diary needs to read app usage. */
    public static void requestPermission(Activity activity) {
        permission.AccessPermissionHelper.requestUsageAccess(activity);
    }
}
