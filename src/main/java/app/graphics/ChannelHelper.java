package app.graphics;

import android.app.NotificationChannel;

/**
 * Keeps reminder notifications off the launcher badge.
 */
public final class ChannelHelper {

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
