/*
 * Reminder that posts the app diary notification while DiaryPrefs reports the diary feature as
 * enabled. BaseReminderItem.showNotification calls createNotificationInfo, which builds the
 * content from string resources. The body text is parsed as HTML so its markup renders. The
 * content is tagged with the app_diary content type, which the tap intent passes on as to_feature.
 */
package app.notification.reminder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import remindermodel.NotificationInfo;

import appdiary.DiaryPrefs;

import storage.manager.ora.R;

public final class AppDiaryReminderItem extends BaseReminderItem {
    @Override
    public final boolean isEnabled() {
        return DiaryPrefs.isDiaryEnabled(this.appContext);
    }

    @Override
    public final NotificationInfo createNotificationInfo() {
        Context context = this.appContext;
        Spanned fromHtml = Html.fromHtml(context.getResources().getString(R.string.app_diary_notification_text));
        String string = context.getResources().getString(R.string.slogan_app_diary);
        NotificationInfo notificationInfo = new NotificationInfo(string, fromHtml);
        notificationInfo.actionText = context.getResources().getString(R.string.view);
        notificationInfo.largeIconRes = R.drawable.keep_ic_notification_app_diary;
        notificationInfo.smallIconRes = R.drawable.keep_ic_notification_app_diary_small;
        notificationInfo.contentType = "app_diary";
        return notificationInfo;
    }

    /**
     * Cancel and notify both use this fixed id, so a new diary reminder replaces the one already
     * posted.
     */
    @Override
    public final int getNotificationId() {
        return 190307;
    }

    @Override
    public final String getContentType() {
        return "AppDiary";
    }

    public AppDiaryReminderItem(Context context, boolean z) {
        super(context, z);
    }
}
