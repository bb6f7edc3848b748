package ora.lib.widget.provider;

import android.content.Context;
import android.widget.RemoteViews;

import storage.manager.ora.R;

/**
 * Home-screen widget: the current flowing in or out of the battery.
 */
public class BatteryCurrentWidgetProvider extends BaseWidgetProvider {

    @Override
    public RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_current);
        views.setTextViewText(R.id.tv_current, WidgetTexts.current(context));
        return views;
    }
}
