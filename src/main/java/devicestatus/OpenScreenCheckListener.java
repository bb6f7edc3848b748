/*
 * Click handler that starts the screen check activity from the device status screen, using that
 * activity as the launch context.
 */
package devicestatus;

import android.content.Intent;
import android.view.View;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;

public final class OpenScreenCheckListener implements View.OnClickListener {

    public final DeviceStatusActivity activity;

    public OpenScreenCheckListener(DeviceStatusActivity deviceStatusActivity) {
        activity = deviceStatusActivity;
    }

    @Override
    public void onClick(View v) {
        DeviceStatusActivity ctx = activity;
        ctx.startActivity(new Intent(ctx, ScreenCheckActivity.class));
    }
}
