/*
 * Handles a click for one of two activities, chosen by a type code fixed at construction. Code 0
 * expects an AppPermissionsActivity: it logs an analytics event carrying the package name, tells
 * the ad manager to skip the next app-open ad, and opens the system app-details settings screen
 * for that package. Any other code expects a DeviceStatusActivity: it starts the junk-scan
 * preparation screen and then logs a click event. An activity of the wrong class for the code
 * fails with a ClassCastException.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import analytics.Analytics;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import ads.AdManager;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppBaseActivity activity;
    public final int type;

    public ActivityClickListener(AppBaseActivity appBaseActivity, int type) {
        this.type = type;
        this.activity = appBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AppBaseActivity appBaseActivity = this.activity;
        switch (i) {
            case 0:
                AppPermissionsActivity appPermissionsActivity = (AppPermissionsActivity) appBaseActivity;
                int i2 = AppPermissionsActivity.DEFAULT_MODE;
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> map = new HashMap<>();
                map.put("package_name", appPermissionsActivity.appPackageName);
                analytics.sendEvent("CLK_PM_ManagePermission", map);
                AdManager.getInstance().getClass();
                AdManager.skipNextAppOpenAd();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI has the scheme "package" with the package name as its scheme-specific
                // part, which is the form the app-details settings action reads.
                intent.setData(Uri.fromParts("package", appPermissionsActivity.appPackageName, null));
                appPermissionsActivity.startActivity(intent);
                return;
            default:
                DeviceStatusActivity deviceStatusActivity = (DeviceStatusActivity) appBaseActivity;
                int i3 = DeviceStatusActivity.DEFAULT_MODE;
                deviceStatusActivity.getClass();
                deviceStatusActivity.startActivity(new Intent(deviceStatusActivity, PrepareScanJunkActivity.class));
                Analytics.getInstance().sendEvent("click_clean_in_device_status", null);
                return;
        }
    }
}
