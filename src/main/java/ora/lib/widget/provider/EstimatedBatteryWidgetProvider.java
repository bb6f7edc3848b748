package ora.lib.widget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import storage.manager.ora.R;

/**
 * Home-screen widget: battery level, whether it charges, and the time left.
 */
public class EstimatedBatteryWidgetProvider extends BaseWidgetProvider {

    @Override
    public RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_estimated_battery);
        views.setTextViewText(R.id.tv_status, WidgetTexts.status(context));
        views.setTextViewText(R.id.tv_time, WidgetTexts.timeLeft(context));
        views.setTextViewText(R.id.tv_percent, WidgetTexts.percent(context));
        return views;
    }
}
