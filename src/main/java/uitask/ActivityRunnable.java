package uitask;

import ora.lib.widget.activity.WidgetFunctionActivity;

/** Work posted by the widget page; type 5 redraws the widget previews while the page lives. */
public final class ActivityRunnable implements Runnable {
    public final WidgetFunctionActivity activity;
    public final int type;

    public ActivityRunnable(WidgetFunctionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (type == 5) {
            activity.refreshWidgets();
        }
    }
}
