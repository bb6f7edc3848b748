/*
 * Looks up the channel that ChannelUtils.createFcmChannel creates, by their shared id;
 * NotificationManager returns null if that channel does not exist yet.
 */
package app.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelQuery {

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
