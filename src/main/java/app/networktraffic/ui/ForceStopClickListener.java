package app.networktraffic.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdManager;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import logging.ErrorReporter;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

import storage.manager.ora.R;

import trafficmodel.AppTrafficInfo;

/**
 * Force-stop button listener bound in {@code AppTrafficAdapter.onBindViewHolder}.
 *
 * <p>On click it:
 * <ol>
 *   <li>reads the row's package name; if empty, returns;</li>
 *   <li>takes the adapter's {@code boundActivity};</li>
 *   <li>opens the app-detail settings screen for the package and shows the force-stop tip
 *       via {@code CommonGuideDialogActivity.showGuide};</li>
 *   <li>reports any failure through {@code ErrorReporter}.</li>
 * </ol>
 */
public final class ForceStopClickListener implements View.OnClickListener {

    public final AppTrafficAdapter adapter;
    public final AppTrafficInfo appInfo;

    public ForceStopClickListener(AppTrafficAdapter adapter, AppTrafficInfo appInfo) {
        this.adapter = adapter;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        String packageName = appInfo.getPackageName();
        // With no package name there is no settings page to open, so nothing happens.
        if (packageName.isEmpty()) {
            return;
        }
        // This uses boundActivity, which is a separate field from the adapter's constructor
        // activity.
        NetworkTrafficMainActivity activity = adapter.boundActivity;
        // Set before the Settings screen is launched.
        AdManager.getInstance().skipNextAppOpenAd();
        NetworkTrafficMainActivity.LOG.debug("goAppDetailSettingActivity, packageName: " + packageName);
        // The package URI selects the details page, e.g. package:com.example.app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
        intent.addCategory("android.intent.category.DEFAULT");
        // The tip is resolved before the try, so the catch covers only the launch and the guide.
        String string = activity.getString(R.string.network_traffic_force_stop_tip);
        try {
            activity.startActivity(intent);
            // Shown only after startActivity succeeds. Any exception skips the tip and is reported
            // instead of ending the click with a crash.
            CommonGuideDialogActivity.showGuide(activity, string);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }
}
