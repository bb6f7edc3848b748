package widgetlayout;

import android.view.ViewTreeObserver;

import ora.lib.widget.activity.WidgetFunctionActivity;

/** Draws the widget previews once, after the first layout gives them their sizes. */
public final class WidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetFunctionActivity activity;

    public WidgetLayoutListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.estimatedBatteryWidget != null) {
            activity.estimatedBatteryWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        activity.refreshWidgets();
    }
}
