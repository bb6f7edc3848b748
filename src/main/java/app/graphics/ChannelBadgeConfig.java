package app.graphics;

import android.app.NotificationChannel;

/**
 * Keeps a channel's notifications off the launcher badge.
 */
public final class ChannelBadgeConfig {

    public static void apply(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
