package qx;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app: its version and when it was first installed.
 */
public final class AppAttributes {
    public final int versionCode;
    public final String versionName;
    public final long firstInstallTime;

    public AppAttributes(int versionCode, String versionName, long firstInstallTime) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.firstInstallTime = firstInstallTime;
    }

    public static AppAttributes read(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppAttributes(info.versionCode, info.versionName, info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppAttributes(0, null, 0L);
        }
    }
}
