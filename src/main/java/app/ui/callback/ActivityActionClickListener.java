/*
 * Routes a click to one of five screen actions, picked by actionId, and casts the shared owner
 * object to the type that branch expects. The branches close the virus alert after starting
 * background work, close the break-in alert list, reset the album picker to the recent view, open
 * the widget guide and log an analytics event, or open a system power-settings screen from the
 * main screen's dialog fragment. actionId and owner are fixed at construction, so each listener
 * instance always runs the same branch.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import ads.AdManager;
import analytics.Analytics;
import app.album.AlbumListAdapter;
import app.ui.listener3.ActionRunnable;
import gallery.GalleryPresenter;
import helper.AppStoreHelper;
import logging.Logger;
import mvp.PresenterHolder;
import jalrivia.ui.preview.DialogHolder;
import jalrivia.ui.preview.GalleryFragment;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.widget.activity.WidgetFunctionActivity;
import ora.lib.widget.activity.WidgetManualGuideActivity;

import storage.manager.ora.R;

public final class ActivityActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Values 0 to 3 have their own case, and any other value falls
     * to the default branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the type the selected branch casts to. A mismatch throws
     * ClassCastException when the view is clicked.
     */
    public final Object owner;

    public ActivityActionClickListener(Object owner, int actionId)
    {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        int id = actionId;
        Object target = owner;
        switch (id)
        {
            case 0:
            {
                RealtimeVirusDetectedActivity activity = (RealtimeVirusDetectedActivity) target;
                Logger log = RealtimeVirusDetectedActivity.log;
                // ActionRunnable(activity, 1) runs on a new thread, and finish() is called right
                // after without waiting for it.
                new Thread(new ActionRunnable(activity, 1)).start();
                activity.finish();
                return;
            }
            case 1:
            {
                Activity activity = (BreakInAlertListActivity) target;
                Logger logger = BreakInAlertListActivity.logger;
                activity.finish();
                return;
            }
            case 2:
            {
                // If the adapter has no dialog holder, the click does nothing.
                DialogHolder holder = ((AlbumListAdapter) target).fragmentHolder;
                if (holder == null)
                    return;
                GalleryFragment.AlbumDialogFragment dialog = holder.dialog;
                // getParentFragment() is null when the dialog is not nested in a fragment. In that
                // case nothing is reset and the dialog stays open.
                GalleryFragment parentFragment = (GalleryFragment) dialog.getParentFragment();
                if (parentFragment == null)
                    return;
                // Sets the title back to "recently", turns album mode off, then asks the presenter
                // to load with a null album. The dialog is dismissed only after all of these
                // steps.
                parentFragment.titleTextView.setText(R.string.recently);
                PresenterHolder<GalleryPresenter> presenter = parentFragment.presenterHolder;
                presenter.getPresenter().setAlbumMode(false);
                presenter.getPresenter().loadAlbum(null);
                dialog.dismiss();
                return;
            }
            case 3:
            {
                Activity activity = (WidgetFunctionActivity) target;
                int defaultValue = WidgetFunctionActivity.defaultValue;
                int defaultValue2 = WidgetManualGuideActivity.defaultValue;
                // An explicit intent, so it always opens WidgetManualGuideActivity inside this
                // app.
                activity.startActivity(new Intent(activity, WidgetManualGuideActivity.class));
                Analytics.getInstance().sendEvent("click_more_in_widget_function", null);
                return;
            }
            default:
            {
                BaseMainActivity.SamsungNeverSleepDialogFragment fragment = (BaseMainActivity.SamsungNeverSleepDialogFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity == null)
                    return;
                Intent intent = new Intent();
                intent.setAction("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY");
                intent.setPackage("com.samsung.android.lool");
                intent.putExtra("activity_type", 2);
                Logger logger = AppStoreHelper.logger;
                // Checks that some activity can handle the intent. startActivity with no match
                // would throw ActivityNotFoundException, so an empty result makes the click do
                // nothing.
                List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentActivities(intent, 65536);
                if (!resolveInfoList.isEmpty())
                {
                    fragment.startActivity(intent);
                    // Runs ActionRunnable(activity, 3) on the view's handler 500 ms after the
                    // external screen is launched.
                    view.postDelayed(new ActionRunnable(activity, 3), 500L);
                    fragment.dismissDialog(activity);
                    AdManager.getInstance().getClass();
                    // Called after startActivity so the next app-open ad is skipped when the user
                    // comes back from the settings screen.
                    AdManager.skipNextAppOpenAd();
                }
                return;
            }
        }
    }
}
