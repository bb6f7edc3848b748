package devicestatus;

import ads.AdController;

import android.view.View;
import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

/**
 * When the banner ad closes, its container is hidden with GONE and the ad reference is dropped
 */
public final class HideBannerCallback implements AdController.Callback {

    public final DeviceStatusActivity activity;

    public HideBannerCallback(DeviceStatusActivity deviceStatusActivity) {
        activity = deviceStatusActivity;
    }

    @Override
    public void onClosed() {
        DeviceStatusActivity ctx = activity;
        ctx.bannerContainer.setVisibility(View.GONE);
        ctx.bannerAd = null;
    }
}
