package app.notification.reminder;

import android.content.Context;

/**
 * A newly installed package and the store or app that installed it.
 */
public final class InstalledAppInfo {
    public final Context context;
    public final String packageName;
    public final String installer;

    public InstalledAppInfo(Context context, String packageName, String installer) {
        this.context = context;
        this.packageName = packageName;
        this.installer = installer;
    }
}
