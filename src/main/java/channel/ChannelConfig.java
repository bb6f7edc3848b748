package channel;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The distribution channel of this build and of the installed copy.
 */
public final class ChannelConfig {
    /** The channel this build is made for; 0 is the store build. */
    public static int channelId = 0;

    private ChannelConfig() {
    }

    /** The package that installed the app, as the channel it came through; "Global" when unknown. */
    public static String resolveChannel(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String installer = packageManager.getInstallerPackageName(context.getPackageName());
        return installer == null || installer.isEmpty() ? "Global" : installer;
    }
}
