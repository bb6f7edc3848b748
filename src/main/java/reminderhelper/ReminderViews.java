package reminderhelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import remindermodel.NotificationInfo;
import storage.manager.ora.R;

/** Fills the custom reminder notification layouts: icon, title, text and action button. */
public final class ReminderViews {
    private ReminderViews() {
    }

    public static RemoteViews createRemoteViews(Context context, int layoutResId, NotificationInfo info) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutResId);
        int icon = info.largeIconRes != 0 ? info.largeIconRes : info.smallIconRes;
        if (icon != 0) {
            views.setImageViewResource(R.id.iv_icon, icon);
        }
        views.setTextViewText(R.id.tv_title, info.title);
        views.setTextViewText(R.id.tv_content, info.text);
        if (TextUtils.isEmpty(info.actionText)) {
            views.setViewVisibility(R.id.btn_action, View.GONE);
        } else {
            views.setViewVisibility(R.id.btn_action, View.VISIBLE);
            views.setTextViewText(R.id.btn_action, info.actionText);
        }
        return views;
    }
}
