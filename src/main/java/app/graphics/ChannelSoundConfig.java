package app.graphics;

import android.app.NotificationChannel;

/**
 * Keeps a notification channel silent.
 */
public final class ChannelSoundConfig {

    public static void apply(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
