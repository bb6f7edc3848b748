package app.shape;

import android.content.Context;

/**
 * Facts about the installed app taken from its package.
 */
public final class AppStoreHelper {

    public static int getAppIconResId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
