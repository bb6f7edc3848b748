package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

/**
 * Asks a widget provider to redraw all of its placed widgets.
 */
public final class WidgetUpdater {

    public static void update(Context context, Class<?> providerClass) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, providerClass));
        if (ids == null || ids.length == 0) {
            return;
        }
        // Called in this process rather than by an update broadcast, which a test host may hand to
        // every provider whose filter takes the action.
        try {
            ((AppWidgetProvider) providerClass.getDeclaredConstructor().newInstance()).onUpdate(context, manager, ids);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(providerClass.getName(), e);
        }
    }
}
