package ora.lib.widget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import storage.manager.ora.R;

/**
 * Home-screen widget: battery level, charging state, time left and current together.
 */
public class BatteryInfoWidgetProvider extends BaseWidgetProvider {

    @Override
    public RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_info);
        views.setTextViewText(R.id.tv_status, WidgetTexts.status(context));
        views.setTextViewText(R.id.tv_time, WidgetTexts.timeLeft(context));
        views.setTextViewText(R.id.tv_percent, WidgetTexts.percent(context));
        views.setTextViewText(R.id.tv_current, WidgetTexts.current(context));
        return views;
    }
}
