package app.graphics;

import android.app.NotificationChannel;

/**
 * Turns off the notification light of a channel.
 */
public final class ChannelLightConfig {

    public static void apply(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
