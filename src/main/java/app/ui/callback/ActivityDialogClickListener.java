/*
 * Runs the negative or secondary button action of several screens, picked by actionId and applied
 * to the target cast for that branch. The branches ask the system to uninstall the flagged
 * package, leave edit mode in the break-in list, hand a pin request to the widget screen, or
 * dismiss the main screen's dialog and log that it was canceled.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.ActivityRunnable;
import analytics.Analytics;
import app.core.ValueAdapterFactory;
import logging.Logger;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;

public final class ActivityDialogClickListener implements View.OnClickListener
{
    /**
     * 0 to 2 select their own case, and any other value selects the default branch, whose target
     * must be the dialog fragment.
     */
    public final int actionId;
    public final Object target;

    public ActivityDialogClickListener(Object target, int actionId)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        int id = actionId;
        Object target = this.target;
        switch (id)
        {
            case 0:
            {
                RealtimeVirusDetectedActivity activity = (RealtimeVirusDetectedActivity) target;
                Logger log = RealtimeVirusDetectedActivity.log;
                // Builds a package URI, so "com.example.app" becomes "package:com.example.app".
                // ACTION_DELETE opens the system uninstall prompt, and the activity finishes
                // without waiting for the user's choice.
                Uri uri = Uri.parse("package:" + activity.scanResult.packageName);
                activity.startActivity(new Intent("android.intent.action.DELETE", uri));
                activity.finish();
                return;
            }
            case 1:
            {
                BreakInAlertListActivity activity = (BreakInAlertListActivity) target;
                Logger logger = BreakInAlertListActivity.logger;
                activity.setEditMode(false);
                return;
            }
            case 2:
            {
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                int defaultValue = WidgetFunctionActivity.defaultValue;
                // runIfPinSupported receives ActivityRunnable(activity, 3) and decides whether it
                // runs.
                activity.runIfPinSupported(new ActivityRunnable(activity, 3));
                return;
            }
            default:
            {
                BaseMainActivity.SamsungNeverSleepDialogFragment fragment = (BaseMainActivity.SamsungNeverSleepDialogFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null once the fragment is detached. Dismissal is skipped then,
                // but the cancel event below is still sent.
                if (activity != null)
                    fragment.dismissDialog(activity);
                // The map holds the pairs result=canceled and from=MainUI.
                Analytics.getInstance().sendEvent("PER_SamsungNeverSleep", ValueAdapterFactory.mapOf("result", "canceled", "from", "MainUI"));
                return;
            }
        }
    }
}
