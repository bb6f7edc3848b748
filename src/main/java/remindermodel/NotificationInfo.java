package remindermodel;

import android.os.Bundle;

/**
 * What a reminder notification shows and the feature a tap on it opens.
 */
public final class NotificationInfo {
    public final CharSequence title;
    public final CharSequence text;
    public String actionText;
    /**
     * The feature the notification opens, such as "junk_clean".
     */
    public String contentType;
    public int smallIconRes;
    public int largeIconRes;
    public Bundle extras;

    public NotificationInfo(CharSequence title, CharSequence text) {
        this.title = title;
        this.text = text;
    }
}
