/*
 * Click handler that opens the junk scan preparation screen from the device status screen and
 * records the click as an analytics event with no parameters.
 */
package devicestatus;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.junkclean.ui.activity.PrepareScanJunkActivity;

public final class OpenMireRiaListener implements View.OnClickListener {

    public final DeviceStatusActivity activity;

    public OpenMireRiaListener(DeviceStatusActivity deviceStatusActivity) {
        activity = deviceStatusActivity;
    }

    @Override
    public void onClick(View v) {
        DeviceStatusActivity ctx = activity;
        ctx.startActivity(new Intent(ctx, PrepareScanJunkActivity.class));
        // The event is logged after the activity start has been requested.
        Analytics.getInstance().logEvent("click_clean_in_device_status", null);
    }
}
