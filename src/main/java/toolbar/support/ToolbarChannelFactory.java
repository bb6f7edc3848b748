package toolbar.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Builds the silent channel the toolbar notification is posted on (API 26 and up). */
public final class ToolbarChannelFactory {
    public static final String CHANNEL_ID = "toolbar_service";

    private ToolbarChannelFactory() {
    }

    public static NotificationChannel create(String name) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
        return channel;
    }
}
