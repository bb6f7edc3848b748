package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import android.view.View;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

/**
 * Main thread task by type: 1 swaps the device status screen's loading view for its content once
 * the first sample with the device's info is in (first is that screen, second the info).
 */
public final class ShowDeviceStatusContentTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public ShowDeviceStatusContentTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                DeviceStatusActivity activity = (DeviceStatusActivity) first;
                // The sampler may still post after the screen started closing.
                if (activity.isFinishing()) {
                    return;
                }
                activity.contentView.setVisibility(View.VISIBLE);
                activity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
