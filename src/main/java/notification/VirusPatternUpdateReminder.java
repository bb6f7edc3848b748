package notification;

import android.content.Context;

import app.notification.reminder.BaseReminderItem;
import remindermodel.NotificationInfo;
import storage.manager.ora.R;

/** Reminds the user to update the antivirus definitions; a tap opens the antivirus feature. */
public final class VirusPatternUpdateReminder extends BaseReminderItem {
    public static final int NOTIFICATION_ID = 190425;

    public VirusPatternUpdateReminder(Context context, boolean cancelPrevious) {
        super(context, cancelPrevious);
    }

    @Override
    public String getContentType() {
        return "VirusPatternUpdate";
    }

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public NotificationInfo createNotificationInfo() {
        Context context = appContext;
        NotificationInfo info = new NotificationInfo(context.getString(R.string.title_virus_definitions_update),
                context.getString(R.string.text_update_virus_definitions));
        info.actionText = context.getString(R.string.btn_notification_check);
        info.largeIconRes = R.drawable.keep_ic_notification;
        info.smallIconRes = R.drawable.keep_ic_notification;
        info.contentType = "antivirus";
        return info;
    }
}
