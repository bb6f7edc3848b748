/*
 * Static wrappers over Android framework calls: build the notification channel whose id
 * NotificationChannelQuery also uses, fetch the extended sRGB color space, and make a job require
 * storage that is not low.
 */
package app.graphics;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.ColorSpace;

public final class ChannelUtils {

    public static NotificationChannel createFcmChannel(String name) {
        // 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static ColorSpace getExtendedSrgbSpace() {
        return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
