/*
 * Click handler that closes the device status screen by finishing the activity it was given.
 */
package devicestatus;

import android.view.View;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final DeviceStatusActivity activity;

    public FinishActivityListener(DeviceStatusActivity deviceStatusActivity) {
        activity = deviceStatusActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
