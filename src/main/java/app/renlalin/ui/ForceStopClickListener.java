/*
 * Opens the system app-details settings page for one launch-list row's package, where the user can
 * force stop it, then shows a guide overlay with the force-stop tip. The holder supplies the
 * hosting fragment, and the click is ignored once that fragment has no activity. The ad manager is
 * prepared before leaving the app. A failure to start the settings page or the guide is reported
 * through ErrorReporter instead of crashing.
 */
package app.renlalin.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import ads.AdManager;
import logging.ErrorReporter;
import model.AppLaunchInfo;
import storage.manager.ora.R;

public final class ForceStopClickListener implements View.OnClickListener {
    public final RecentAppLaunchFragment.AppLaunchViewHolder holder;
    public final AppLaunchInfo appInfo;

    public ForceStopClickListener(RecentAppLaunchFragment.AppLaunchViewHolder holder, AppLaunchInfo appInfo) {
        this.holder = holder;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = holder.getFragment();
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        AdManager.getInstance();
        AdManager.prepareForExternalActivity();

        final Intent intent =
                new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", appInfo.packageName, null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        try {
            fragment.startActivity(intent);
            CommonGuideDialogActivity.showGuide(
                    activity,
                    activity.getString(R.string.recent_app_force_stop_tip));
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }
}
