package ora.lib.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import ora.lib.main.ui.activity.LandingActivity;

import org.greenrobot.eventbus.EventBus;

import storage.manager.ora.R;

import widgetevent.WidgetEvent;

/**
 * What the home-screen widgets share: each placed widget gets its views built by the subclass and
 * opens its feature when tapped; placing the first and removing one are announced on the event
 * bus.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    public abstract RemoteViews buildViews(Context context);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A tap opens the widget's feature through the landing screen's jump.
        Intent launch = new Intent(context, LandingActivity.class).setAction("jump_feature").putExtra("from_ui", "Widget")
                .putExtra("to_feature", this instanceof StorageUsageWidgetProvider ? "junk_clean" : "battery_info");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = buildViews(context);
            if (launch != null) {
                views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        EventBus.getDefault().post(new WidgetEvent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        EventBus.getDefault().post(new WidgetEvent(AppWidgetManager.ACTION_APPWIDGET_DELETED));
    }
}
